// Stand-in of the host (Minecraft 1.7.10): there are no language files here, so the key is its
// own format, e.g. "<%s> %s" for a player's chat line.
package net.minecraft.util;

public class ChatComponentTranslation extends IChatComponent {

    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150261_e() {
        return String.format(key, args);
    }
}
