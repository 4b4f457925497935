// Stand-in of the host (Minecraft 1.7.10 client): the chat box.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat {

    /** Whether the chat is open; the stand-in client sets it. */
    public boolean open;
    private int field_146250_j;
    /** Whole messages, newest first. */
    private final List<ChatLine> field_146252_h = new ArrayList<ChatLine>();

    public boolean func_146241_e() {
        return open;
    }

    /** Adds a message to the chat. */
    public void func_146227_a(IChatComponent message) {
        field_146252_h.add(0, new ChatLine(Minecraft.func_71410_x().field_71456_v.func_73834_c(), message));
    }
}
