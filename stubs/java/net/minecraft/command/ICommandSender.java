// Stand-in of the host (Minecraft 1.7.10).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {

    /** Sends a message to the sender. */
    void func_145747_a(IChatComponent message);
}
