// Stand-in for Minecraft's DrawContext: keeps each string and item drawn, with its position; fills draw nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;

public class class_332 {
    public record Drawn(String text, class_1799 item, int x, int y) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        // Records x as given, where vanilla centres the text on it by subtracting half its width.
        method_25303(renderer, text.getString(), x, y, color);
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        method_25303(renderer, text.getString(), x, y, color);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_25303(renderer, text.getString(), x, y, color);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        drawn.add(new Drawn(text, null, x, y));
    }

    public void method_51427(class_1799 item, int x, int y) {
        drawn.add(new Drawn(null, item, x, y));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /**
     * Recorded positions ignore these matrices, unlike vanilla's drawing.
     */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }
}
