// Stand-in for Minecraft's PlayerEntity: an inventory, the stack in each hand, dropping stacks into the world.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = new class_1299.class_1300<class_1657>(null, null,
            new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23721, 1).build())
            .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", "player")));
    protected class_1661 inventory = new class_1661();
    public class_1799 offHand = class_1799.field_8037;

    protected class_1657(class_1937 world) {
        super(TYPE, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** The main hand holds the first slot. */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(0) : offHand;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        // Minecraft spawns an item entity; this stub only records the stack.
        method_73183().dropped.add(stack);
    }
}
