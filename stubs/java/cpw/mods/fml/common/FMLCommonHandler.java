// Stand-in of the host (Forge/FML for Minecraft 1.7.10): the client, unless a test sets the side.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side side = Side.CLIENT;

    public Side getEffectiveSide() {
        return side;
    }
}
