// Stand-in of the host (Minecraft 1.7.10 client): the parts of the game the mod reads.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final GuiIngame field_71456_v = new GuiIngame();
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
