// Stand-in of the host (Forge/FML for Minecraft 1.7.10): the pre-init event, with nothing the mod reads.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
