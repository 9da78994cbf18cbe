// Stand-in for REI's Rectangle: a screen area.
package me.shedaniel.math;

public class Rectangle {
    public int x, y, width, height;
    public Rectangle(int x, int y, int width, int height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }
}
