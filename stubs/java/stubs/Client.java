// Stand-in of the game client: loads the mod as FML does and plays the host's part for typed lines.
// A line starting with / is a command, :open and :close open and close the chat, :mouse X Y moves
// the mouse, and any other line arrives as the player's chat message. After each line a second
// passes and the chat overlay of a 427 x 240 screen is drawn.
package stubs;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Client {

    /** Argument: the @Mod class to load. */
    public static void main(String[] args) throws Exception {
        Object mod = Class.forName(args[0]).newInstance();
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(mod, new FMLPreInitializationEvent());
        }

        Minecraft mc = Minecraft.func_71410_x();
        GuiNewChat chat = mc.field_71456_v.func_146158_b();
        EntityPlayer player = new EntityPlayer();
        int mouseX = 0;
        int mouseY = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.startsWith("/")) {
                ClientCommandHandler.instance.func_71556_a(player, line);
            } else if (line.equals(":open") || line.equals(":close")) {
                chat.open = line.equals(":open");
            } else if (line.startsWith(":mouse ")) {
                String[] xy = line.split(" ");
                mouseX = Integer.parseInt(xy[1]);
                mouseY = Integer.parseInt(xy[2]);
            } else {
                ClientChatReceivedEvent event = new ClientChatReceivedEvent(new ChatComponentTranslation("<%s> %s", "Player", line));
                MinecraftForge.EVENT_BUS.post(event);
                chat.func_146227_a(event.message);
                System.out.println("[chat] " + event.message.func_150254_d());
            }
            mc.field_71456_v.field_73837_f += 20;
            ScaledResolution resolution = new ScaledResolution(240);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Chat(resolution, mouseX, mouseY));
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CHAT, resolution, mouseX, mouseY));
        }
    }
}
