// Stand-in for JEI's IRecipeLayoutBuilder: records a recipe's slots.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

public class IRecipeLayoutBuilder {
    public final List<IRecipeSlotBuilder> slots = new ArrayList<>();
    public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(new IRecipeSlotBuilder("input", x, y)); }
    public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(new IRecipeSlotBuilder("output", x, y)); }
    private IRecipeSlotBuilder add(IRecipeSlotBuilder slot) { slots.add(slot); return slot; }
}
