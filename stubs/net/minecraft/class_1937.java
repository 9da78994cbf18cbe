// Stand-in for Minecraft's World: its entities and dropped stacks; only server worlds exist here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public boolean method_8608() {
        return false;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
