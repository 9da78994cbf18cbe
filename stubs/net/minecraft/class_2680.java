// Stand-in for Minecraft's BlockState: its block, and using it as the host does when a player uses the block.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_1269 onUseWithoutItem(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }
}
