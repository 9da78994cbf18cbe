// Stand-in for Minecraft's ModelData: the root of a part tree.
package net.minecraft;

public final class class_5609 {
    private final class_5610 root = new class_5610(new class_5603(0, 0, 0));

    public class_5610 method_32111() {
        return root;
    }
}
