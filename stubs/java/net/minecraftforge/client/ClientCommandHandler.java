// Stand-in of the host (Forge for Minecraft 1.7.10): runs typed client commands.
package net.minecraftforge.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {

    static {
        // a client-only class: the server has none
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.CLIENT) throw new NoClassDefFoundError("net/minecraftforge/client/ClientCommandHandler");
    }

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    /** Registers a command under its name. */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /**
     * Runs a typed line such as "/name args" when the sender may use the command. Returns 1 when
     * it ran, 0 otherwise.
     */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] parts = (message.startsWith("/") ? message.substring(1) : message).split(" ");
        ICommand command = commands.get(parts[0]);
        if (command == null || !command.func_71519_b(sender)) {
            return 0;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
        return 1;
    }
}
