// Stand-in of the host (Forge for Minecraft 1.7.10): a string list entry of a Configuration.
package net.minecraftforge.common.config;

public class Property {

    public String comment;
    private String[] values;

    Property(String[] values) {
        this.values = values;
    }

    public String[] getStringList() {
        return values;
    }

    public void set(String[] values) {
        this.values = values;
    }
}
