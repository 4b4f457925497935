// Stand-in of the host (Minecraft 1.7.10 client): the chat settings, at the game's defaults.
package net.minecraft.client.settings;

public class GameSettings {

    /** Chat width. */
    public float field_96692_F = 1.0F;
    /** Chat height, closed. */
    public float field_96693_G = 0.44366196F;
    /** Chat height, open. */
    public float field_96694_H = 1.0F;
    /** Chat opacity. */
    public float field_74357_r = 1.0F;
}
