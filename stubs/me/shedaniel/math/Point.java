// Stand-in for REI's Point: a screen position.
package me.shedaniel.math;

public record Point(int x, int y) {}
