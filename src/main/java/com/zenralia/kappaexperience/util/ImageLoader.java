package com.zenralia.kappaexperience.util;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageLoader {

    /**
     * The image at the URL, or null when it cannot be loaded.
     */
    public static BufferedImage loadImageFromURL(String url) {
        try {
            return ImageIO.read(new URL(url));
        } catch (Exception e) {
            return null;
        }
    }
}
