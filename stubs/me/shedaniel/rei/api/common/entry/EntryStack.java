// Stand-in for REI's EntryStack: one entry, holding its value.
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.Renderer;

public class EntryStack<T> implements Renderer {
    public final T value;
    public EntryStack(T value) { this.value = value; }
}
