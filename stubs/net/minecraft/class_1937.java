// Stand-in for Minecraft's World: its blocks (air where unset), entities and dropped stacks; only server worlds exist here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = new class_2248(class_4970.class_2251.method_9637().method_63500(
            class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", "air")))).method_9564();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public boolean method_8608() {
        return false;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /**
     * Always true here; vanilla returns false for an unchanged state or a position outside the
     * world.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
