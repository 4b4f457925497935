package com.zenralia.kappaexperience.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zenralia.kappaexperience.emote.ChatComponentEmote;
import com.zenralia.kappaexperience.emote.Emote;
import com.zenralia.kappaexperience.emote.EmoteRegistry;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chat job: emote words in a player's chat line become gaps with an emote sibling each.
 */
public class RenderHandlerTest {

    @BeforeClass
    public static void setUp() {
        // no image can be loaded from this path, the name still counts
        EmoteRegistry.addEmote(new Emote("Kappa", "Global", "no image"));
        MinecraftForge.EVENT_BUS.register(new RenderHandler());
    }

    private static IChatComponent receive(IChatComponent message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
        MinecraftForge.EVENT_BUS.post(event);
        return event.message;
    }

    /** The text, then each emote sibling as [name x row]. */
    private static String chat(String line) {
        IChatComponent message = receive(new ChatComponentTranslation("<%s> %s", "Player", line));
        StringBuilder out = new StringBuilder(message.getClass().getSimpleName() + ":" + message.func_150261_e());
        for (Object sibling : message.func_150253_a()) {
            ChatComponentEmote emote = (ChatComponentEmote) sibling;
            out.append(" [" + emote.getEmote().getName() + " " + emote.getPos() + " " + (emote.isFirstLine() ? 1 : 2) + "]");
        }
        return out.toString();
    }

    @Test
    public void emoteWordsBecomeGaps() {
        assertEquals("ChatComponentText:<Player>     hello    ! [Kappa 54 1] [Kappa 114 1]", chat("Kappa hello Kappa!"));
        assertEquals("ChatComponentText:<Player> Kappas hello", chat("Kappas hello"));
    }

    @Test
    public void wideMessagesSplitIntoTwoRows() {
        assertEquals("ChatComponentText:<Player>     hello there this is a long message abcde a [Kappa 54 1]",
                chat("Kappa hello there this is a long message abcde a"));
        // the second row starts at the space before the word that no longer fits
        assertEquals("ChatComponentText:<Player>     hello there this is a long message abcde fghij     [Kappa 54 1] [Kappa 42 2]",
                chat("Kappa hello there this is a long message abcde fghij Kappa"));
    }

    @Test
    public void otherMessagesAreLeftAsTheyWere() {
        IChatComponent message = new ChatComponentText("Kappa joined the game");
        assertSame(message, receive(message));
    }
}
