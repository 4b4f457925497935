// Stand-in of the host (Minecraft 1.7.10): an interface in the game, here the shared part of the
// text components. There is no styling, so formatted text is plain text.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class IChatComponent {

    private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();

    /** Own text. */
    public abstract String func_150261_e();

    /** Formatted text of this component and its siblings. */
    public String func_150254_d() {
        StringBuilder text = new StringBuilder(func_150261_e());
        for (IChatComponent sibling : siblings) {
            text.append(sibling.func_150254_d());
        }
        return text.toString();
    }

    /** Appends a sibling. */
    public IChatComponent func_150257_a(IChatComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The siblings. */
    public List func_150253_a() {
        return siblings;
    }
}
