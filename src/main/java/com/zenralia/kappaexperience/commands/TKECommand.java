/*
 * Client command that adds or removes a subscriber channel through EmoteRegistry and reports the
 * outcome to the sender in chat. It takes exactly two arguments: an action word, matched ignoring
 * case, and a channel name. Adding loads the channel's emotes at once and appends the name to the
 * config. Removing only drops the channel from the loaded set and the config, so emotes already
 * registered stay in the registry this session.
 */
package com.zenralia.kappaexperience.commands;

import com.zenralia.kappaexperience.emote.EmoteRegistry;

import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class TKECommand implements ICommand {

    @Override
    public String func_71517_b() {
        return "tke";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "Usage: /tke [add/remove] [channel]";
    }

    @Override
    public List func_71514_a() {
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Any argument count other than two, including none, replies with the usage text and
        // stops.
        if (args.length != 2) {
            sender.func_145747_a(new ChatComponentText(func_71518_a(sender)));
            return;
        }

        // An action other than add or remove, or an empty channel name, falls through with no
        // reply.
        if (args[0].equalsIgnoreCase("add")) {
            if (!args[1].isEmpty()) {
                // Status follows loadSubscriber: 1 means loaded and saved to config, 0 means
                // already loaded, and -1 means the channel is absent from the fetched data or that
                // data is empty.
                int status = EmoteRegistry.addSubscriber(args[1]);
                if (status == -1) {
                    sender.func_145747_a(new ChatComponentText("Error adding channel \"" + args[1] + "\" - It might not exist."));
                    return;
                }
                if (status == 0) {
                    sender.func_145747_a(new ChatComponentText("Error adding channel \"" + args[1] + "\" - It is already included."));
                    return;
                }
                EmoteRegistry.addSubscriber(args[1]);
                sender.func_145747_a(new ChatComponentText("Successfully added \"" + args[1] + "\" to the sub-channels!"));
            }
        } else if (args[0].equalsIgnoreCase("remove")) {
            if (!args[1].isEmpty()) {
                // Returns 0 when the lower-cased name is not among the channels loaded this
                // session, even if the config still lists it.
                int status = EmoteRegistry.removeSubscriber(args[1]);
                if (status == 0) {
                    sender.func_145747_a(new ChatComponentText("Channel \"" + args[1] + "\" not found / included."));
                    return;
                }
                sender.func_145747_a(new ChatComponentText("Successfully removed \"" + args[1] + "\" from the sub-channels!"));
                sender.func_145747_a(new ChatComponentText("Changes will take effect upon restarting."));
            }
        }

    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Any sender that is not a player is refused.
        return sender instanceof EntityPlayer;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return null;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

}
