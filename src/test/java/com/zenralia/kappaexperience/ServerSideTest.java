package com.zenralia.kappaexperience;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import org.junit.Test;

/**
 * Start on a dedicated server, which has no client command handler.
 */
public class ServerSideTest {

    @Test
    public void startOnTheServer() throws Exception {
        NoServiceTest.closeService();
        FMLCommonHandler.instance().side = Side.SERVER;
        new Main().preInit(new FMLPreInitializationEvent());
    }
}
