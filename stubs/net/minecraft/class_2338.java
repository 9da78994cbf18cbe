// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_243 method_46558() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }
}
