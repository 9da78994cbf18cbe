// Stand-in for JEI's IRecipeCategoryRegistration: keeps the categories added.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

public class IRecipeCategoryRegistration {
    public final List<AbstractRecipeCategory<?>> categories = new ArrayList<>();
    private final IJeiHelpers helpers = new IJeiHelpers();
    public IJeiHelpers getJeiHelpers() { return helpers; }
    public void addRecipeCategories(AbstractRecipeCategory<?>... categories) { this.categories.addAll(List.of(categories)); }
}
