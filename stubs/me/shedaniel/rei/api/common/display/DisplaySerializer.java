// Stand-in for REI's DisplaySerializer: (unused here).
package me.shedaniel.rei.api.common.display;

public interface DisplaySerializer<T extends Display> {}
