// Stand-in of the host (Minecraft 1.7.10 client): prints each texture upload.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class TextureUtil {

    /** Uploads the image to the texture and returns its id. */
    public static int func_110987_a(int id, BufferedImage image) {
        System.out.println("[upload] texture " + id + " " + image.getWidth() + "x" + image.getHeight());
        return id;
    }
}
