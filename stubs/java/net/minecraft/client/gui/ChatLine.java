// Stand-in of the host (Minecraft 1.7.10 client): a message in the chat.
package net.minecraft.client.gui;

import net.minecraft.util.IChatComponent;

public class ChatLine {

    private final int updateCounter;
    private final IChatComponent component;

    public ChatLine(int updateCounter, IChatComponent component) {
        this.updateCounter = updateCounter;
        this.component = component;
    }

    public IChatComponent func_151461_a() {
        return component;
    }

    /** Update counter when the message arrived. */
    public int func_74540_b() {
        return updateCounter;
    }
}
