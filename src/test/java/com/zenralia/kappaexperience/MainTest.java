/*
 * Runs the mod's start-up once against a local emote service and a seeded channel list, then
 * drives the mod as a player would. The class setup points the JVM's HTTP proxy at the service,
 * writes the config and calls preInit, so every test shares the emote registry, the command, the
 * event listeners and the config file. Tests type commands through the client command handler with
 * a player that records replies, read the config back from disk, post chat events, and capture
 * what one overlay frame prints to standard out.
 */
package com.zenralia.kappaexperience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenralia.kappaexperience.emote.EmoteRegistry;
import com.zenralia.kappaexperience.emote.IEmote;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.EmoteService;

/**
 * The jobs after start, with the emote service stand-in reached as the JVM's proxy.
 */
public class MainTest {

    /**
     * Relative path, so it resolves against the working directory; it is written before preInit
     * and read back after commands.
     */
    static final File CONFIG = new File("config/TheKappaExperience/config.cfg");

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the service bind any free port, which is then read back from its address.
        int port = EmoteService.start(0, new File(System.getProperty("basedir"), "stubs/emotes")).getAddress().getPort();
        // The JVM-wide proxy sends plain http URL fetches made through java.net, such as
        // openStream and ImageIO.read, to the local service whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        CONFIG.getParentFile().mkdirs();
        // Seeds two lowercase channels in the list layout; later assertions expect their emotes
        // under capitalised names.
        Files.write(CONFIG.toPath(), "general {\n    S:channels <\n        northwind\n        sunpeak\n     >\n}\n".getBytes(StandardCharsets.UTF_8));
        // Because this runs once for the class, a channel added or removed by one test stays
        // changed in the file and registry for the others.
        new Main().preInit(new FMLPreInitializationEvent());
    }

    /** Runs a typed line for a player and returns the replies. */
    static List<String> type(String line) {
        final List<String> replies = new ArrayList<String>();
        // Overrides the message method so each reply's formatted text is recorded instead of
        // printed.
        ClientCommandHandler.instance.func_71556_a(new EntityPlayer() {
            public void func_145747_a(IChatComponent message) {
                replies.add(message.func_150254_d());
            }
        }, line);
        // Empty when no command ran, since the handler sends nothing for an unknown or refused
        // command.
        return replies;
    }

    static String config() throws Exception {
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startLoadsGlobalAndListedChannels() throws Exception {
        // The comment above the list shows that preInit saved the file again.
        assertTrue(config().contains("# Add partnered channels in here.\n    S:channels <"));
        assertTrue(EmoteRegistry.getEmoteFromName("Kappa").hasFile());
        // The seed says northwind, but the emote reports NorthWind.
        assertEquals("NorthWind", EmoteRegistry.getEmoteFromName("northHype").getChannel());
        assertEquals(Arrays.asList("Usage: /tke [add/remove] [channel]"), type("/tke add"));
        // A player's chat line, built from the same key and arguments the game uses.
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(new ChatComponentTranslation("<%s> %s", "Player", "PogChamp"));
        MinecraftForge.EVENT_BUS.post(event);
        // The emote word is replaced by blank space in the text.
        assertEquals("<Player>    ", event.message.func_150261_e());
    }

    @Test
    public void addChannel() throws Exception {
        // Names match case-insensitively: RiverBend is added, then riverbend is refused as already
        // included.
        assertEquals(Arrays.asList("Successfully added \"RiverBend\" to the sub-channels!"), type("/tke add RiverBend"));
        assertTrue(config().contains("        RiverBend\n"));
        // Emotes of an added channel are available at once, with no restart.
        assertEquals("RiverBend", EmoteRegistry.getEmoteFromName("riverLol").getChannel());
        assertEquals(Arrays.asList("Error adding channel \"riverbend\" - It is already included."), type("/tke add riverbend"));
        assertEquals(Arrays.asList("Error adding channel \"nochannel\" - It might not exist."), type("/tke add nochannel"));
        // Two arguments also give the usage line.
        assertEquals(Arrays.asList("Usage: /tke [add/remove] [channel]"), type("/tke add a b"));
    }

    @Test
    public void removeChannel() throws Exception {
        assertEquals(Arrays.asList("Successfully removed \"SunPeak\" from the sub-channels!", "Changes will take effect upon restarting."),
                type("/tke remove SunPeak"));
        // Lowercased, so neither spelling may remain in the file.
        assertFalse(config().toLowerCase().contains("sunpeak"));
        // The refusal echoes the name as typed.
        assertEquals(Arrays.asList("Channel \"sunpeak\" not found / included."), type("/tke remove sunpeak"));
    }

    /** What one overlay frame prints. */
    static String frame(int mouseX, int mouseY) {
        // Upload and draw calls report by printing, so the frame's output is captured from
        // System.out.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // One frame is the CHAT element's Post event on a screen 240 px high, with the given mouse
        // position.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CHAT, new ScaledResolution(240), mouseX, mouseY));
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void drawEmotesInChat() {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(new ChatComponentTranslation("<%s> %s", "Player", "Keepo hi"));
        MinecraftForge.EVENT_BUS.post(event);
        GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();
        // The line is stored with the current update counter, which later frames compare against.
        chat.func_146227_a(event.message);

        String first = frame(0, 0);
        int tex = EmoteRegistry.getEmoteFromName("Keepo").getTex();
        // Only the first frame uploads the 28x28 image; the emote is drawn at 14x14 and full
        // alpha.
        assertEquals("[upload] texture " + tex + " 28x28\n[draw] quad at 54.0,198.7 size 14.0x14.0 texture " + tex + " alpha 1.00\n", first);
        // 60,205 lies inside the quad, whose x runs 54 to 68 and y 198.7 to 212.7, so this frame
        // also prints the tooltip text.
        String hover = frame(60, 205);
        // No second upload, so the draw line now comes first.
        assertEquals("[draw] quad at 54.0,198.7 size 14.0x14.0 texture " + tex + " alpha 1.00\n", hover.substring(0, hover.indexOf('\n') + 1));
        assertTrue(hover.contains("\"Emote: Keepo\"\n") && hover.contains("\"Channel: Global\"\n"));

        // 200 ticks later the line no longer shows in the closed chat, so nothing is printed.
        Minecraft.func_71410_x().field_71456_v.field_73837_f += 200;
        assertEquals("", frame(0, 0));
        // Open chat shows the old line again at full alpha.
        chat.open = true;
        assertTrue(frame(0, 0).contains("texture " + tex + " alpha 1.00"));
    }
}
