/*
 * Emote contract shared by the registry and renderer: name and channel for lookup and tooltip, the
 * image, and a cached texture id.
 */
package com.zenralia.kappaexperience.emote;

import java.awt.image.BufferedImage;
import java.util.List;

public interface IEmote {

	public String getChannel();

	public String getName();

	public List<String> getTooltip();

	public BufferedImage getImage();

	public boolean hasFile();

    public int getTex();

    public void setTex(int tex);

	public boolean equals(Object object);

}
