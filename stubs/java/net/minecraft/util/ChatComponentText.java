// Stand-in of the host (Minecraft 1.7.10).
package net.minecraft.util;

public class ChatComponentText extends IChatComponent {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150261_e() {
        return text;
    }
}
