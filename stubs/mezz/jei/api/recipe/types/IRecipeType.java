// Stand-in for JEI's IRecipeType: a recipe type id and class.
package mezz.jei.api.recipe.types;

import net.minecraft.class_2960;

public record IRecipeType<T>(class_2960 uid, Class<? extends T> recipeClass) {
    public static <T> IRecipeType<T> create(class_2960 uid, Class<? extends T> recipeClass) { return new IRecipeType<>(uid, recipeClass); }
}
