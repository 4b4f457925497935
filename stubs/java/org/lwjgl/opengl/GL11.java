// Stand-in of the renderer (LWJGL's OpenGL 1.1 as the host ships it): keeps the matrix stack's
// translation and scale, the bound texture and the colour, and prints one line for each quad drawn.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

public class GL11 {

    public static final int GL_QUADS = 7;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;

    /** Translation x, y and scale x, y of the current matrix. */
    private static double[] matrix = {0, 0, 1, 1};
    private static final Deque<double[]> stack = new ArrayDeque<double[]>();
    private static boolean texture2D = true;
    private static int boundTexture;
    private static double alpha = 1;
    private static int textures;
    private static double minX, minY, maxX, maxY;

    public static void glPushMatrix() {
        stack.push(matrix.clone());
    }

    public static void glPopMatrix() {
        matrix = stack.pop();
    }

    public static void glTranslated(double x, double y, double z) {
        matrix[0] += x * matrix[2];
        matrix[1] += y * matrix[3];
    }

    public static void glScaled(double x, double y, double z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    public static void glEnable(int cap) {
        if (cap == GL_TEXTURE_2D) texture2D = true;
    }

    public static void glDisable(int cap) {
        if (cap == GL_TEXTURE_2D) texture2D = false;
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static int glGenTextures() {
        return ++textures;
    }

    public static void glBindTexture(int target, int texture) {
        boundTexture = texture;
    }

    public static void glColor4d(double red, double green, double blue, double alpha) {
        GL11.alpha = alpha;
    }

    public static void glBegin(int mode) {
        minX = minY = Double.MAX_VALUE;
        maxX = maxY = -Double.MAX_VALUE;
    }

    public static void glTexCoord2d(double s, double t) {
    }

    public static void glVertex2d(double x, double y) {
        double screenX = matrix[0] + x * matrix[2];
        double screenY = matrix[1] + y * matrix[3];
        minX = Math.min(minX, screenX);
        minY = Math.min(minY, screenY);
        maxX = Math.max(maxX, screenX);
        maxY = Math.max(maxY, screenY);
    }

    public static void glEnd() {
        System.out.println(String.format(Locale.ROOT, "[draw] quad at %s size %.1fx%.1f texture %s alpha %.2f",
                format(minX, minY), maxX - minX, maxY - minY,
                texture2D ? String.valueOf(boundTexture) : "none", alpha));
    }

    /** Where x,y of the current matrix lands on the screen; for the stand-in font. */
    public static String screen(double x, double y) {
        return format(matrix[0] + x * matrix[2], matrix[1] + y * matrix[3]);
    }

    private static String format(double x, double y) {
        return String.format(Locale.ROOT, "%.1f,%.1f", x, y);
    }
}
