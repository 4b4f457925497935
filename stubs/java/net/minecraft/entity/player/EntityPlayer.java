// Stand-in of the host (Minecraft 1.7.10): the player, who shows what it is sent.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.IChatComponent;

public class EntityPlayer implements ICommandSender {

    public void func_145747_a(IChatComponent message) {
        System.out.println("[reply] " + message.func_150254_d());
    }
}
