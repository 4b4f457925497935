/*
 * Emote named by its chat code and labelled with a channel, whose image is loaded through
 * ImageLoader in the constructor. hasFile records whether that load produced an image, and
 * RenderHandler skips emotes without one. The texture id starts at -1 and is set by RenderHandler
 * on the first draw, then reused. Equality compares names only, so any IEmote with the same code
 * counts as equal.
 */
package com.zenralia.kappaexperience.emote;

import com.zenralia.kappaexperience.util.ImageLoader;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class Emote implements IEmote {

    private String channel;
    private String emoteName;
    private BufferedImage image;
    private int tex = -1;
    private boolean hasFile = false;

    public Emote(String emoteName, String channel, String path) {
        this.emoteName = emoteName;
        this.channel = channel;

        if (image == null) {
            image = ImageLoader.loadImageFromURL(path);
        }

        if (image != null) {
            hasFile = true;
        }
    }

    public String getName() {
        return emoteName;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getTooltip() {
        List<String> list = new ArrayList<String>();

        list.add("Emote: " + getName());
        list.add("Channel: " + getChannel());

        return list;
    }

    public BufferedImage getImage() {
        return image;
    }

    public boolean hasFile() {
        return hasFile;
    }

    public int getTex() {
        return tex;
    }

    public void setTex(int tex) {
        this.tex = tex;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof IEmote))
            return false;

        IEmote oEmote = (IEmote) object;

        return oEmote.getName().equals(this.getName());
    }

}
