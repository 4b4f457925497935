// Stand-in of the host (Minecraft 1.7.10 client): the screen size in GUI pixels.
package net.minecraft.client.gui;

public class ScaledResolution {

    private final double height;

    public ScaledResolution(double height) {
        this.height = height;
    }

    public double func_78324_d() {
        return height;
    }
}
