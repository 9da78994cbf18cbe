// Stand-in for Minecraft's EntityModel: a part tree reset to its default pose before each setAngles.
package net.minecraft;

public abstract class class_583<S> {
    public final class_630 root;

    protected class_583(class_630 root) {
        this.root = root;
    }

    public void method_2819(S state) {
        method_63514();
    }

    public final void method_63514() {
        reset(root);
    }

    private static void reset(class_630 part) {
        part.method_41923();
        part.children.values().forEach(class_583::reset);
    }
}
