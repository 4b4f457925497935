package com.zenralia.kappaexperience.handler;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

public class RenderHelper {

    /**
     * Draws the bound texture as a width x height quad at x,y, sampled from pixel u,v of a texture
     * that size.
     */
    public static void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        double u0 = (double) u / width;
        double v0 = (double) v / height;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u0, v0);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2d(u0, v0 + 1);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2d(u0 + 1, v0 + 1);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2d(u0 + 1, v0);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
    }

    /**
     * Draws a dark box at x,y with one line of text per entry, 10 px apart.
     */
    public static void drawHoveringText(List<String> lines, int x, int y, FontRenderer fr) {
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, fr.func_78256_a(line));
        }
        int height = lines.size() * 10;

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(0.06D, 0.0D, 0.06D, 0.94D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(x - 3, y - 3);
        GL11.glVertex2d(x - 3, y + height + 1);
        GL11.glVertex2d(x + width + 3, y + height + 1);
        GL11.glVertex2d(x + width + 3, y - 3);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        for (int i = 0; i < lines.size(); i++) {
            fr.func_78261_a(lines.get(i), x, y + i * 10, 0xFFFFFF);
        }
    }
}
