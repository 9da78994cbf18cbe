/*
 * Draws dice slime entities through DiceSlimeModel. Each frame a State is filled from the entity's
 * current face and size, the model turns its cube to that face, and the pose stack is scaled
 * before drawing. Every dice slime uses the same texture.
 */
package net.jalnerel.client.render;

import net.jalnerel.JalneRel;
import net.jalnerel.entity.DiceSlimeEntity;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/** Renders the dice slime as a cube turned to its current face. */
@Environment(EnvType.CLIENT)
public class DiceSlimeRenderer extends class_927<DiceSlimeEntity, DiceSlimeRenderer.State, DiceSlimeModel> {

    private static final class_2960 TEXTURE =
            JalneRel.id("textures/entity/dice_slime.png");

    public DiceSlimeRenderer(class_5617.class_5618 context) {
        // The part tree comes from the layer that DiceSlimeModel.createLayer defines, and 0.5f is
        // the shadow radius passed to the parent.
        super(context, new DiceSlimeModel(context.method_32167(DiceSlimeModel.LAYER)), 0.5f);
    }

    @Override
    public State method_55269() {
        return new State();
    }

    @Override
    public void method_62355(DiceSlimeEntity die, State state, float partialTick) {
        super.method_62355(die, state, partialTick);
        state.face = die.face();
        // Small slimes draw at 0.55, half of the 1.1 used otherwise, applied evenly on all three
        // axes in method_4042.
        state.scale = die.isSmall() ? 0.55f : 1.1f;
    }

    @Override
    public class_2960 method_3885(State state) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(State state, class_4587 poseStack) {
        poseStack.method_22905(state.scale, state.scale, state.scale);
    }

    @Environment(EnvType.CLIENT)
    public static class State extends class_10042 {
        public int face = 1;
        public float scale = 1;
    }
}
