package com.zenralia.kappaexperience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenralia.kappaexperience.emote.EmoteRegistry;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

/**
 * Start with the emote service out of reach: both downloads come back empty.
 */
public class NoServiceTest {

    /** Points the JVM's proxy at a closed loopback port. */
    static void closeService() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }

    @Test
    public void startWithoutDownloads() throws Exception {
        closeService();
        new Main().preInit(new FMLPreInitializationEvent());

        assertNull(EmoteRegistry.getEmoteFromName("Kappa"));
        assertEquals(Arrays.asList("Error adding channel \"sunpeak\" - It might not exist."), MainTest.type("/tke add sunpeak"));
    }
}
