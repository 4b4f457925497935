/*
 * Fetches the body at a URL as UTF-8 text and turns any failure into an empty string.
 */
package com.zenralia.kappaexperience.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class GenericUtil {

    /**
     * The body at the URL as text, or "" when it cannot be read.
     */
    public static String readURL(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The whole body is decoded at once, so a multi-byte character split across two
                // reads stays intact.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Callers cannot tell a failed fetch from an empty body.
            return "";
        }
    }
}
