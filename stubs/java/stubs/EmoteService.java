// Stand-in of the emote web service and its image server, reached as an HTTP proxy on a loopback
// port: it serves the two lists from stubs/emotes and draws each listed emote as a 28x28 PNG whose
// colour comes from its image id.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class EmoteService {

    private static final String LISTS = "http://twitchemotes.com/api_cache/v2/";
    private static final Pattern IMAGE = Pattern.compile("http://static-cdn\\.jtvnw\\.net/emoticons/v1/(\\d+)/1\\.0");

    /** Starts the service on the port, 0 for any free one. */
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String url = exchange.getRequestURI().toString();
                byte[] body = null;
                if (url.equals(LISTS + "global.json") || url.equals(LISTS + "subscriber.json")) {
                    body = Files.readAllBytes(new File(folder, url.substring(LISTS.length())).toPath());
                }
                Matcher image = IMAGE.matcher(url);
                if (image.matches() && listed(folder, image.group(1))) {
                    BufferedImage png = new BufferedImage(28, 28, BufferedImage.TYPE_INT_ARGB);
                    for (int x = 0; x < 28; x++) {
                        for (int y = 0; y < 28; y++) {
                            png.setRGB(x, y, Color.HSBtoRGB(Integer.parseInt(image.group(1)) * 0.618F, 0.7F, 0.9F));
                        }
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(png, "png", out);
                    body = out.toByteArray();
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** Whether either list names the image id. */
    private static boolean listed(File folder, String id) throws IOException {
        for (String list : new String[]{"global.json", "subscriber.json"}) {
            String json = new String(Files.readAllBytes(new File(folder, list).toPath()), StandardCharsets.UTF_8);
            if (Pattern.compile("\"image_id\"\\s*:\\s*" + id + "\\b").matcher(json).find()) return true;
        }
        return false;
    }

    /** Arguments: the port (0 for any free one) and the folder of the lists; prints the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.getAddress().getPort());
    }
}
