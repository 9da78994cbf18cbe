// Stand-in for Minecraft's ModelPartBuilder: boxes only matter to drawing, which is not here.
package net.minecraft;

public final class class_5606 {
    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        return this;
    }

    /**
     * The box is dropped here; Minecraft's builder adds it as a cuboid.
     */
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        return this;
    }
}
