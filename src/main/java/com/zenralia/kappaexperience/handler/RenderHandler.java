/*
 * Client event handler that draws emote images over chat text. When a translated chat message
 * arrives, chatEvent splits it into at most two rows by the chat width. It replaces each emote
 * code with three spaces and appends a ChatComponentEmote sibling recording the emote and its
 * pixel offset. After each chat overlay pass, renderTick reads the chat lines by reflection and
 * calls renderEmote for each such sibling. renderEmote places the image by line index, scroll and
 * wrapping, fades it with message age and shows a tooltip under the mouse.
 */
package com.zenralia.kappaexperience.handler;

import com.zenralia.kappaexperience.emote.ChatComponentEmote;
import com.zenralia.kappaexperience.emote.EmoteRegistry;
import com.zenralia.kappaexperience.emote.IEmote;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class RenderHandler {

    @SubscribeEvent
    public void renderTick(RenderGameOverlayEvent.Post ev) {
        // Only the chat overlay pass draws emotes, after the chat itself is drawn.
        if (ev.type != RenderGameOverlayEvent.ElementType.CHAT) return;

        GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();

        boolean isOpen = chat.func_146241_e();

        // Read by reflection; renderEmote and isEmoteInChatWindow subtract it from the line index
        // as the number of rows scrolled.
        int upScrolled = (Integer) ReflectionHelper.getPrivateValue(GuiNewChat.class, chat, "field_146250_j");

        // Several candidate field names are passed, and ReflectionHelper uses the first one the
        // class has.
        List chatLines = (List) ReflectionHelper.getPrivateValue(GuiNewChat.class, chat, "chatLines", "h", "field_146252_h");

        if (chatLines != null && chatLines.size() > 0) {
            // The list index becomes lineY; the y formula in renderEmote places higher indices
            // higher on screen.
            for (int i = chatLines.size() - 1; i >= 0; i--) {
                ChatLine l = (ChatLine) chatLines.get(i);
                IChatComponent icc = l.func_151461_a();
                // Only ChatComponentText messages can carry emote siblings, since chatEvent
                // rebuilds messages as ChatComponentText.
                if (icc instanceof ChatComponentText) {
                    ChatComponentText cct = (ChatComponentText) icc;

                    List siblings = cct.func_150253_a();
                    for (Object o : siblings) {
                        if (o instanceof ChatComponentEmote) {
                            ChatComponentEmote emote = (ChatComponentEmote) o;

                            // The stored position is shifted left by 3 here and renderEmote adds
                            // the 3 back when centring, so the net x is the stored width.
                            renderEmote(emote.getPos() - 3, i, emote.isFirstLine(), emote.getEmote(), l, isOpen, upScrolled, chatLines, ev);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the line index into a pixel offset, e.g. lineY 5, upScrolled 2 and yOffset 9 give
     * 3*9+9 = 36. It then compares that offset with the open or closed option value times 180,
     * which is 180 at a value of 1.0.
     */
    private boolean isEmoteInChatWindow(int lineY, int yOffset, int upScrolled, boolean isOpen) {
        lineY -= upScrolled;
        lineY *= 9;
        lineY += yOffset;

        float maxHeight = (isOpen ? Minecraft.func_71410_x().field_71474_y.field_96694_H : Minecraft.func_71410_x().field_71474_y.field_96693_G) * 180.0F;

        // When chat is closed, the check passes up to maxHeight + 8.
        if (lineY >= 0 && lineY + (isOpen ? 0 : -9) < maxHeight) return true;

        return false;
    }

    /**
     * Works out the emote's row offset from wrapping and checks it is visible and not faded out.
     * It then uploads the texture if needed and draws the image scaled into a 14 px box, with a
     * tooltip on hover.
     */
    public void renderEmote(double x, int lineY, boolean isFirstLine, IEmote emote, ChatLine line, boolean isOpen, int upScrolled, List chatLines, RenderGameOverlayEvent ev) {
        // age drives the fade below; at 200 or more the emote is hidden unless chat is open.
        int age = Minecraft.func_71410_x().field_71456_v.func_73834_c() - line.func_74540_b();
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;

        int yOffset = 0;
        // Chat width in pixels is this option value times 320, the same formula chatEvent uses to
        // split rows.
        float maxWidth = Minecraft.func_71410_x().field_71474_y.field_96692_F * 320.0F;
        String lineText = line.func_151461_a().func_150261_e();
        // On a line wider than the chat, an emote past the width lies on the wrapped part, so it
        // moves back by the width plus 9. An emote before the width gets yOffset 9, lifting it one
        // row.
        if (fr.func_78256_a(lineText) > maxWidth) {
            if (x > maxWidth) {
                x -= maxWidth;
                x += 9;
            } else {
                yOffset = 9;
            }
        }

        // Emotes that chatEvent placed on the second row move down one row.
        if (!isFirstLine) {
            yOffset -= 9;
        }

        // Each line at a lower index that also wraps takes an extra row, pushing this emote up by
        // 9 px.
        for (int i = 0; i < chatLines.size(); i++) {
            ChatLine oLine = (ChatLine) chatLines.get(i);
            if (oLine == line) break;
            if (fr.func_78256_a(oLine.func_151461_a().func_150261_e()) > maxWidth) {
                yOffset += 9;
            }
        }

        // While chat is closed, lines aged 200 or more are not drawn; open chat draws every line
        // within the window.
        if (isEmoteInChatWindow(lineY, yOffset, upScrolled, isOpen) && (age < 200 || isOpen)) {
            // fade stays at 1 until age 180 and then falls quadratically, e.g. age 190 gives
            // (1-0.95)*10 = 0.5, squared 0.25, alpha about 64.
            double fade = age / 200.0D;
            fade = 1.0D - fade;
            fade *= 10.0D;

            if (fade < 0.0D) fade = 0.0D;
            if (fade > 1.0D) fade = 1.0D;

            fade *= fade;
            double alphaValue = 255.0 * fade;

            if (isOpen) {
                alphaValue = 255;
                fade = 1;
            }

            // The opacity option s becomes 0.9s+0.1. alphaValue only decides whether to draw,
            // while the colour alpha below uses fade.
            double opacity = Minecraft.func_71410_x().field_71474_y.field_74357_r * 0.9F + 0.1F;
            alphaValue = (float) alphaValue * opacity;

            if (alphaValue > 3) {
                // Emotes whose image did not load are skipped before any GL state is changed.
                if (!emote.hasFile()) return;

                boolean tip = false;
                double emoteSize = 28.0D;
                double renderSize = 14.0D;
                double y = 0;

                GL11.glPushMatrix();
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc (GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

                // Any exception during upload or drawing is swallowed, so blending is still
                // disabled and the matrix popped below.
                try {
                    BufferedImage bi = emote.getImage();

                    int tex = emote.getTex();

                    // -1 means no texture yet; the first draw uploads the image and caches the id
                    // on the emote, and later frames reuse it.
                    if (tex == -1) {
                        tex = TextureUtil.func_110987_a(GL11.glGenTextures(), bi);
                        emote.setTex(tex);

                        tex = emote.getTex();
                    }

                    // The scale fits the larger side into 14 px, e.g. 28x28 gives 0.5 and 56x28
                    // gives 0.25.
                    double mul = renderSize / bi.getWidth();
                    if (mul * bi.getHeight() > renderSize) {
                        mul = renderSize / bi.getHeight();
                    }

                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
                    GL11.glColor4d(1.0D, 1.0D, 1.0D, fade);
                    // Centres the scaled image horizontally in the 14 px slot that starts at the
                    // stored x.
                    double x2 = (x + 3) + (renderSize / 2.0 - (mul * bi.getWidth() / 2.0));
                    // y is measured up from the bottom of the scaled screen: 9 px per row above
                    // the scrolled bottom, plus yOffset, plus 32 and a third of 28. For example,
                    // height 240, row 0 and no offset give about 198.7.
                    y = ev.resolution.func_78324_d() - ((9 * (lineY - upScrolled) + yOffset) + 32.0 + emoteSize / 3.0);

                    // tip is set when the mouse lies inside the 14 px box at the drawn position.
                    if (ev.mouseX >= x2 && ev.mouseX < x2 + renderSize && ev.mouseY >= y && ev.mouseY < y + renderSize)
                        tip = true;

                    GL11.glTranslated(x2, y, 0);
                    GL11.glScaled(mul, mul, 1);
                    RenderHelper.drawTexturedRect(0, 0, 0, 0, bi.getWidth(), bi.getHeight());
                    GL11.glScaled(1 / mul, 1 / mul, 1);
                } catch (Exception ignored) {
                }

                GL11.glDisable(GL11.GL_BLEND);

                if (tip) {
                    // Runs before glPopMatrix, so the translation to the image still applies and
                    // the mouse position is passed relative to the emote's x and y.
                    RenderHelper.drawHoveringText(emote.getTooltip(), (int) (ev.mouseX - x) - 8, (int) (ev.mouseY - y) - 12, fr);
                }

                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Measures text as it will look with each emote code replaced by three spaces. For example, if
     * "Foo" is a registered code, "hi Foo" is measured as "hi" plus four spaces. Words split and
     * strip exactly as in chatEvent.
     */
    private int getWidthEmoteWhitespace(String formattingCode, String text) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;

        int offset = 0;
        String[] words = text.split("[^a-zA-Z0-9" + formattingCode + "']");
        for (int i = 0; i < words.length; i++) {
            offset = text.indexOf(words[i], offset);
            String properWord = words[i];
            // Leading codes are dropped two chars at a time, the sign plus its code char, and
            // anything from the last sign on is cut, e.g. "§aFoo§r" yields "Foo".
            while (properWord.startsWith(formattingCode)) {
                properWord = properWord.substring(2);
            }
            while (properWord.contains(formattingCode)) {
                properWord = properWord.substring(0, properWord.lastIndexOf(formattingCode));
            }
            IEmote emote = EmoteRegistry.getEmoteFromName(properWord);
            if (emote != null) text = text.substring(0, offset) + "   " + text.substring(offset + words[i].length());
            // Steps past the three spaces for an emote, or past the word otherwise, so the next
            // indexOf cannot match inside replaced text.
            offset += emote != null ? 3 : words[i].length();
        }

        return fr.func_78256_a(text);
    }

    @SubscribeEvent
    public void chatEvent(ClientChatReceivedEvent event) {
        // Messages of any other component type are left untouched.
        if (event.message instanceof ChatComponentTranslation) {
            FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
			String formattingCode = "\u00a7";
            if (formattingCode.length() == 2) formattingCode = formattingCode.substring(1);

            List<ChatComponentEmote> emotes = new ArrayList<ChatComponentEmote>();

            int offset = 0;
            int emoteCharsRem = 0;
            String text = event.message.func_150254_d();
            String adjustText = text;

            // Words split on any char that is not a letter, digit, apostrophe or the formatting
            // sign. This first pass only builds adjustText and counts emoteCharsRem for the row
            // split.
            String[] words = text.split("[^a-zA-Z0-9" + formattingCode + "']");
            for (int i = 0; i < words.length; i++) {
                // Searching from the previous word's end keeps matches moving forward through the
                // text.
                offset = adjustText.indexOf(words[i], offset);

                String properWord = words[i];
                if (!formattingCode.isEmpty()) {
                    while (properWord.startsWith(formattingCode)) {
                        properWord = properWord.substring(2);
                    }
                    while (properWord.contains(formattingCode)) {
                        properWord = properWord.substring(0, properWord.lastIndexOf(formattingCode));
                    }
                }
                IEmote emote = EmoteRegistry.getEmoteFromName(properWord);

                if (emote != null) {
                    adjustText = adjustText.substring(0, offset) + "   " + adjustText.substring(offset + words[i].length());
                    // Adds the characters removed: the word's length less three.
                    emoteCharsRem += words[i].length() - 3;
                }
                offset += emote != null ? 3 : words[i].length();
            }

            offset = 0;

            float width = Minecraft.func_71410_x().field_71474_y.field_96692_F * 320.0F;

            String firstLine = text;
            String secondLine = adjustText;
            // Rows are split only when the spaced text is wider than the chat. secondLine trims
            // the spaced text at spaces until it fits. Its length plus all removed emote chars
            // then estimates how much of the original text fits on row one, e.g. 40 chars with two
            // 5-char emotes removed gives 40+4 = 44.
            if (fr.func_78256_a(adjustText) > width) {
                while (fr.func_78256_a(secondLine) > width) {
                    secondLine = secondLine.substring(0, secondLine.lastIndexOf(" "));
                }
                firstLine = text.substring(0, secondLine.length() + emoteCharsRem);
                // That estimate is trimmed at spaces until its spaced width fits, and the original
                // text after it becomes the second row.
                while (getWidthEmoteWhitespace(formattingCode, firstLine) > width) {
                    firstLine = firstLine.substring(0, firstLine.lastIndexOf(" "));
                }
                secondLine = text.substring(firstLine.length());
            } else {
                secondLine = "";
            }

            // Final pass per row: each emote code becomes three spaces, and a ChatComponentEmote
            // records the pixel width of the row text before it, measured after earlier
            // replacements in that row.
            words = firstLine.split("[^a-zA-Z0-9" + formattingCode + "']");
            for (int i = 0; i < words.length; i++) {
                offset = firstLine.indexOf(words[i], offset);

                String properWord = words[i];
                if (!formattingCode.isEmpty()) {
                    while (properWord.startsWith(formattingCode)) {
                        properWord = properWord.substring(2);
                    }
                    while (properWord.contains(formattingCode)) {
                        properWord = properWord.substring(0, properWord.lastIndexOf(formattingCode));
                    }
                }
                IEmote emote = EmoteRegistry.getEmoteFromName(properWord);

                if (emote != null) {
                    firstLine = firstLine.substring(0, offset) + "   " + firstLine.substring(offset + words[i].length());
                    emotes.add(new ChatComponentEmote(emote, fr.func_78256_a(firstLine.substring(0, offset)), true));
                }
                offset += emote != null ? 3 : words[i].length();
            }

            if (!secondLine.isEmpty()) {
                offset = 0;
                words = secondLine.split("[^a-zA-Z0-9" + formattingCode + "']");
                for (int i = 0; i < words.length; i++) {
                    offset = secondLine.indexOf(words[i], offset);

                    String properWord = words[i];
                    if (!formattingCode.isEmpty()) {
                        while (properWord.startsWith(formattingCode)) {
                            properWord = properWord.substring(2);
                        }
                        while (properWord.contains(formattingCode)) {
                            properWord = properWord.substring(0, properWord.lastIndexOf(formattingCode));
                        }
                    }
                    IEmote emote = EmoteRegistry.getEmoteFromName(properWord);

                    if (emote != null) {
                        secondLine = secondLine.substring(0, offset) + "   " + secondLine.substring(offset + words[i].length());
                        // The offset here is measured from the start of the second row, and the
                        // false flag tells renderEmote to draw it one row lower.
                        emotes.add(new ChatComponentEmote(emote, fr.func_78256_a(secondLine.substring(0, offset)), false));
                    }
                    offset += emote != null ? 3 : words[i].length();
                }
            }

            // Both rows are joined back into one component, and the emote siblings are appended
            // after the text, where renderTick finds them.
            event.message = new ChatComponentText(firstLine + secondLine);
            for (ChatComponentEmote emote : emotes) {
                event.message.func_150257_a(emote);
            }
        }
    }
}
