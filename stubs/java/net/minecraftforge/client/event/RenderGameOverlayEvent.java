// Stand-in of the host (Forge for Minecraft 1.7.10): posted before (Chat for the chat)
// and after (Post) a part of the overlay is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent {

    public static enum ElementType {
        CHAT
    }

    public final ElementType type;
    public final ScaledResolution resolution;
    public final int mouseX;
    public final int mouseY;

    public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution, int mouseX, int mouseY) {
        this.type = type;
        this.resolution = resolution;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    public static class Chat extends RenderGameOverlayEvent {
        public Chat(ScaledResolution resolution, int mouseX, int mouseY) {
            super(ElementType.CHAT, resolution, mouseX, mouseY);
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, ScaledResolution resolution, int mouseX, int mouseY) {
            super(type, resolution, mouseX, mouseY);
        }
    }
}
