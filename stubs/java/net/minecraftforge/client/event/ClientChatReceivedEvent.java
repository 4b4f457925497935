// Stand-in of the host (Forge for Minecraft 1.7.10): a chat message on its way into the chat;
// a handler may replace it.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;

public class ClientChatReceivedEvent {

    public IChatComponent message;

    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
