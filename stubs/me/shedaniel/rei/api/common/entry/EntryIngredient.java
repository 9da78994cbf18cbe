// Stand-in for REI's EntryIngredient: the entries of one slot.
package me.shedaniel.rei.api.common.entry;

import java.util.ArrayList;

public class EntryIngredient extends ArrayList<EntryStack<?>> {}
