/*
 * Builds the dice slime's single cube mesh and, every frame, turns that cube by a quarter or half
 * turn chosen from the state's face number, then squashes it slightly in step with movement. The
 * renderer builds this model from LAYER and passes its State to the per-frame method.
 */
package net.jalnerel.client.render;

import net.jalnerel.JalneRel;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_583;
import net.minecraft.class_630;

/** The cube's default pose shows face 1. */
@Environment(EnvType.CLIENT)
public class DiceSlimeModel extends class_583<DiceSlimeRenderer.State> {

    public static final class_5601 LAYER =
            new class_5601(JalneRel.id("dice_slime"), "main");

    private final class_630 cube;

    public DiceSlimeModel(class_630 root) {
        super(root);
        this.cube = root.method_32086("cube");
    }

    /**
     * An 8×8×8 box centred on a pivot at height 20, textured from 0,0 of a 32×16 sheet, which is
     * the unfolded size of an 8-wide cube: 2×(8+8) across and 8+8 down.
     */
    public static class_5607 createLayer() {
        class_5609 mesh = new class_5609();
        mesh.method_32111().method_32117("cube",
                class_5606.method_32108().method_32101(0, 0)
                        .method_32097(-4, -4, -4, 8, 8, 8), class_5603.method_32090(0, 20, 0));
        return class_5607.method_32110(mesh, 32, 16);
    }

    @Override
    public void method_2819(DiceSlimeRenderer.State state) {
        super.method_2819(state);

        // Each face value sets one angle: 2 and 5 tilt a quarter turn either way around X, 3 and 4
        // around Z, and 6 a half turn around X; 1 and any other value set nothing, so the cube
        // keeps the pose the super call left.
        switch (state.face) {
            case 2 -> cube.field_3654 = (float) Math.PI * 0.5f;
            case 5 -> cube.field_3654 = -(float) Math.PI * 0.5f;
            case 3 -> cube.field_3674 = -(float) Math.PI * 0.5f;
            case 4 -> cube.field_3674 = (float) Math.PI * 0.5f;
            case 6 -> cube.field_3654 = (float) Math.PI;
            default -> {}
        }

        // When field_53451 is 0 the factor is 0 and squash stays 1; from 0.25 up it is at full
        // strength, swinging between 0.96 and 1.04 with the sine of field_53328/2.
        float squash = 1 + class_3532.method_15374(state.field_53328 * 0.5f) * 0.04f * Math.min(1, state.field_53451 * 4);
        cube.field_37938 = squash;
        cube.field_37940 = squash;
        // Y moves opposite to X and Z, so squash 1.04 gives 0.96 and the cube widens as it
        // flattens.
        cube.field_37939 = 2 - squash;
    }
}
