// Stand-in of the host (Minecraft 1.7.10 client): a fixed 6 px font; drawing prints the string
// and where it lands on the screen.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class FontRenderer {

    /** Pixel width: 6 px a character, a formatting code and its letter 0 px. */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** Draws a string with its shadow. */
    public int func_78261_a(String text, int x, int y, int color) {
        System.out.println("[draw] text at " + GL11.screen(x, y) + " \"" + text + "\"");
        return x + func_78256_a(text);
    }
}
