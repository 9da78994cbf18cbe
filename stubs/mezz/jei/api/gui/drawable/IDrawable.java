// Stand-in for JEI's IDrawable: records where it was drawn.
package mezz.jei.api.gui.drawable;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_332;

public class IDrawable {
    public record Pos(int x, int y) {}
    public final class_1799 stack;
    public final List<Pos> draws = new ArrayList<>();
    public IDrawable(class_1799 stack) { this.stack = stack; }
    /**
     * Only records the position; JEI renders.
     */
    public void draw(class_332 graphics, int x, int y) { draws.add(new Pos(x, y)); }
}
