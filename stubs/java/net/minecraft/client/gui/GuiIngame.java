// Stand-in of the host (Minecraft 1.7.10 client): the in-game overlay.
package net.minecraft.client.gui;

public class GuiIngame {

    /** Update counter in ticks; the stand-in client advances it. */
    public int field_73837_f;
    private final GuiNewChat chat = new GuiNewChat();

    public GuiNewChat func_146158_b() {
        return chat;
    }

    public int func_73834_c() {
        return field_73837_f;
    }
}
