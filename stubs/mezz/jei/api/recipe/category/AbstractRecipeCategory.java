// Stand-in for JEI's AbstractRecipeCategory: base of a recipe category.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public abstract class AbstractRecipeCategory<T> {
    /**
     * Fields are public here; JEI's base class keeps them private behind getters such as getTitle.
     */
    public final IRecipeType<T> recipeType;
    public final class_2561 title;
    public final IDrawable icon;
    public final int width, height;
    public AbstractRecipeCategory(IRecipeType<T> recipeType, class_2561 title, IDrawable icon, int width, int height) {
        this.recipeType = recipeType; this.title = title; this.icon = icon; this.width = width; this.height = height;
    }
    public abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
    public void draw(T recipe, IRecipeSlotsView slots, class_332 graphics, double mouseX, double mouseY) {}
}
