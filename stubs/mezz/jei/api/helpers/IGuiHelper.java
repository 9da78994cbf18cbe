// Stand-in for JEI's IGuiHelper: makes item drawables and the recipe arrow.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.class_1799;

public class IGuiHelper {
    public final IDrawable arrow = new IDrawable(null);
    public IDrawable createDrawableItemStack(class_1799 stack) { return new IDrawable(stack); }
    public IDrawable getRecipeArrow() { return arrow; }
}
