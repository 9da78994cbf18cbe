// Stand-in for Minecraft's ModelPart: pivot, rotation, scale and named children.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    private final class_5603 pose;
    final Map<String, class_630> children;
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public float field_37938, field_37939, field_37940;

    class_630(class_5603 pose, Map<String, class_630> children) {
        this.pose = pose;
        this.children = children;
        method_41923();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_41923() {
        field_3657 = pose.x();
        field_3656 = pose.y();
        field_3655 = pose.z();
        // Rotation always resets to zero because this stub's pose holds only a pivot.
        field_3654 = field_3675 = field_3674 = 0;
        field_37938 = field_37939 = field_37940 = 1;
    }
}
