// Stand-in for Minecraft's ModelPartData: a part's pivot and children, baked into ModelParts.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5610 {
    private final class_5603 pose;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5603 pose) {
        this.pose = pose;
    }

    /**
     * Drops the builder's boxes, which Minecraft keeps as the child part's cuboids.
     */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 pose) {
        class_5610 child = new class_5610(pose);
        children.put(name, child);
        return child;
    }

    class_630 bake() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake()));
        return new class_630(pose, parts);
    }
}
