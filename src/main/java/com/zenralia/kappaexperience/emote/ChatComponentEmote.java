/*
 * Chat sibling carrying one emote, the pixel offset of the text before it in its row, and whether
 * it belongs to the first or second row, for RenderHandler to draw over the text.
 */
package com.zenralia.kappaexperience.emote;

import net.minecraft.util.ChatComponentText;

public class ChatComponentEmote extends ChatComponentText {

    private IEmote emote;
    private int x;
    private boolean firstLine;

    public ChatComponentEmote(IEmote emote, int x, boolean firstLine) {
        super("");

        this.emote = emote;
        this.x = x;
        this.firstLine = firstLine;
    }

    public IEmote getEmote() {
        return emote;
    }

    public int getPos() {
        return x;
    }

    public boolean isFirstLine() {
        return firstLine;
    }

    /**
     * Reports a single space as its text instead of the empty string given to super.
     */
    @Override
    public String func_150261_e() {
        return " ";
    }
}
