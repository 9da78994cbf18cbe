// Stand-in for JEI's IRecipeSlotBuilder: records one slot.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;

public class IRecipeSlotBuilder {
    public final String role;
    public final int x, y;
    public String background;
    public final List<class_1799> stacks = new ArrayList<>();
    public IRecipeSlotBuilder(String role, int x, int y) {
        this.role = role; this.x = x; this.y = y;
    }
    /**
     * The background is recorded only as a name; JEI draws a slot texture.
     */
    public IRecipeSlotBuilder setStandardSlotBackground() { background = "standard"; return this; }
    public IRecipeSlotBuilder setOutputSlotBackground() { background = "output"; return this; }
    public IRecipeSlotBuilder addItemStack(class_1799 stack) { stacks.add(stack); return this; }
}
