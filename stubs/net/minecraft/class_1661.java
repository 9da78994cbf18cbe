// Stand-in for Minecraft's PlayerInventory: 36 slots of stacks.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[36];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** Tops up stacks of the same item, then fills empty slots; says whether all of it went in. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < stacks.length && !stack.method_7960(); i++) {
                boolean fits = pass == 0 ? stacks[i].method_31574(stack.method_7909()) : stacks[i].method_7960();
                if (!fits) continue;
                if (pass == 1) stacks[i] = new class_1799(stack.method_7909(), 0);
                int moved = Math.min(stack.method_7947(), stack.method_7909().method_7882() - stacks[i].method_7947());
                stacks[i].setCount(stacks[i].method_7947() + moved);
                stack.setCount(stack.method_7947() - moved);
            }
        }
        return stack.method_7960();
    }
}
