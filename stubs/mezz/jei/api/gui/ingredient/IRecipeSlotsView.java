// Stand-in for JEI's IRecipeSlotsView: a recipe's slots (unused here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
