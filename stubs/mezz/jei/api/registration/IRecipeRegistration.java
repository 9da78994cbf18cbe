// Stand-in for JEI's IRecipeRegistration: keeps recipes per type and item info.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.recipe.types.IRecipeType;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class IRecipeRegistration {
    public record Info(class_1799 stack, List<class_2561> lines) {}
    public final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Info> info = new ArrayList<>();
    public <T> void addRecipes(IRecipeType<T> type, List<T> recipes) { this.recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(recipes); }
    public void addItemStackInfo(class_1799 stack, class_2561... lines) { info.add(new Info(stack, List.of(lines))); }
}
