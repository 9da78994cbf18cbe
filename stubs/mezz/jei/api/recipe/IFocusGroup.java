// Stand-in for JEI's IFocusGroup: focused ingredients (unused here).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
