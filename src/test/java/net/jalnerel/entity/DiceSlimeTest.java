/*
 * Spawns large dice slimes in a test world next to a fresh player and checks the roll that follows
 * a hit, the effect of each face, the split on a six, the hop timing and how the renderer turns
 * and scales the cube. A listener on ROLLED, registered once for the class, records each face with
 * the target's chip value at that moment; the list is cleared before each test. The tests call
 * roll directly to pick a face, and method_6121 for a hit whose face is random.
 */
package net.jalnerel.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.jalnerel.TestHost;
import net.jalnerel.client.render.DiceSlimeRenderer;
import net.jalnerel.economy.Chips;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiceSlimeTest {
    /**
     * Static because the listener outlives each test instance; join clears it.
     */
    private static final List<String> ROLLS = new ArrayList<>();
    /**
     * A quarter turn, 90 degrees, in radians.
     */
    private static final float QUARTER = (float) Math.PI * 0.5f;
    @TempDir
    Path folder;
    private class_3222 player;
    private class_3218 world;

    @BeforeAll
    static void listen() {
        TestHost.start();
        // What the target looks like when listeners hear of the roll.
        DiceSlimeEntity.ROLLED.register((dice, target, face) -> ROLLS.add(face + " " + Chips.value(target)));
    }

    @BeforeEach
    void join() {
        ROLLS.clear();
        player = TestHost.player(folder);
        world = player.method_51469();
    }

    /** A large dice slime two blocks east of the player. */
    private DiceSlimeEntity slime() {
        DiceSlimeEntity slime = CoreEntities.DICE_SLIME.method_5883(world, class_3730.field_16471);
        slime.method_5808(2.5, 64, 0.5, 0, 0);
        world.method_8649(slime);
        return slime;
    }

    @Test
    void aHitOnAPlayerRollsAndShowsTheFace() {
        DiceSlimeEntity slime = slime();
        // A new slime shows face 1 before any roll.
        assertEquals(1, slime.face());
        assertTrue(slime.method_6121(world, player));
        // The hit leaves the player at 17 health.
        assertEquals(17, player.method_6032());
        int face = slime.face();
        assertTrue(face >= 1 && face <= 6);
        assertEquals("The dice slime rolled a " + face + "!", player.actionBar.getString());
        assertEquals(face, Integer.parseInt(ROLLS.get(0).split(" ")[0]));

        // A slime hitting another slime does not roll, so ROLLS still holds only the first entry.
        slime().method_6121(world, slime);
        assertEquals(1, ROLLS.size());
    }

    @Test
    void eachFaceHasItsEffect() {
        slime().roll(world, player, 1);
        class_1293 poison = player.method_6112(class_1294.field_5899);
        // Face 1 gives poison for 100 ticks at amplifier 0.
        assertEquals(List.of(100, 0), List.of(poison.method_5584(), poison.method_5578()));
        slime().roll(world, player, 2);
        assertEquals(1, player.method_6112(class_1294.field_5909).method_5578());

        slime().roll(world, player, 3);
        class_243 velocity = player.method_18798();
        // Face 3 knocks the player away along x, with 0.5 upward, and sets field_6037.
        assertTrue(velocity.x() < 0, "pushed west, away from the slime");
        assertEquals(0.5, velocity.y());
        assertTrue(player.field_6037);

        slime().roll(world, player, 5);
        // Listeners hear the roll before its effect: face 5 is logged with 0 chips, though the
        // player then holds 2.
        assertEquals(List.of("1 0", "2 0", "3 0", "5 0"), ROLLS);
        assertEquals(2, Chips.value(player));
        // Face 4 adds one entity to the world and no chips.
        int entities = world.entities.size();
        slime().roll(world, player, 4);
        assertEquals(entities + 1, world.entities.size());
        assertEquals(2, Chips.value(player));
    }

    @Test
    void aSixSplitsALargeDieIntoTwoSmallOnes() {
        DiceSlimeEntity slime = slime();
        // The target set here is what the small dice must inherit.
        slime.method_5980(player);
        slime.roll(world, player, 6);
        assertTrue(slime.method_31481());
        List<DiceSlimeEntity> small = world.entities.stream().map(e -> (DiceSlimeEntity) e).toList();
        // The two small dice land 0.4 either side of the large one's x of 2.5.
        assertEquals(List.of(2.1, 2.9), small.stream().map(d -> Math.round(d.method_23317() * 10) / 10.0).toList());
        for (DiceSlimeEntity die : small) {
            assertTrue(die.isSmall());
            // Each small die starts at 6 of 6 health.
            assertEquals(List.of(6f, 6f), List.of(die.method_6032(), die.method_6063()));
            assertSame(player, die.method_5968());
        }
        // A six on a small die does not split it again, so the world still holds two.
        small.get(0).roll(world, player, 6);
        assertFalse(small.get(0).method_31481());
        assertEquals(2, world.entities.size());
    }

    @Test
    void itHopsEveryTwelfthTickWhileMovingOnTheGround() {
        DiceSlimeEntity slime = slime();
        slime.setOnGround(true);
        slime.method_18799(new class_243(0.1, 0, 0));
        // Tick 12 on the ground while moving is a hop tick: y becomes 0.42 and x is kept.
        slime.field_6012 = 12;
        slime.method_6007();
        assertEquals(new class_243(0.1, 0.42, 0), slime.method_18798());
        // Tick 13 and an airborne tick 24 both leave the velocity as it was.
        slime.field_6012 = 13;
        slime.method_6007();
        slime.field_6012 = 24;
        slime.setOnGround(false);
        slime.method_6007();
        assertEquals(new class_243(0.1, 0.42, 0), slime.method_18798());
        // On the ground at tick 24 with no velocity, no hop happens.
        slime.setOnGround(true);
        slime.method_18799(new class_243(0, 0, 0));
        slime.method_6007();
        assertEquals(new class_243(0, 0, 0), slime.method_18798());
    }

    @Test
    void theRendererTurnsTheCubeToTheFaceAndScalesBySize() {
        // Builds the renderer from the factory registered for DICE_SLIME.
        var renderer = (DiceSlimeRenderer) EntityRendererRegistry.RENDERERS.get(CoreEntities.DICE_SLIME)
                .create(new class_5617.class_5618());
        class_630 cube = renderer.model.root.method_32086("cube");
        DiceSlimeEntity slime = slime();
        // Each row is a face, then the expected field_3654 and field_3674 of the cube: face 1 is
        // unturned and face 6 is a half turn.
        float[][] poses = {{2, QUARTER, 0}, {3, 0, -QUARTER}, {4, 0, QUARTER}, {5, -QUARTER, 0}, {1, 0, 0}, {6, 2 * QUARTER, 0}};
        for (float[] pose : poses) {
            slime.roll(world, player, (int) pose[0]);
            class_4587 matrices = new class_4587();
            assertEquals((int) pose[0], renderer.render(slime, 0, matrices).face);
            // field_3656 stays 20 for every face.
            assertEquals(List.of(pose[1], pose[2], 20f), List.of(cube.field_3654, cube.field_3674, cube.field_3656));
            assertEquals(1.1f, matrices.scaleX);
        }
        class_4587 matrices = new class_4587();
        renderer.render((DiceSlimeEntity) world.entities.get(0), 0, matrices);
        // This one is scaled to 0.55 on every axis, half the large slime's 1.1.
        assertEquals(List.of(0.55f, 0.55f, 0.55f), List.of(matrices.scaleX, matrices.scaleY, matrices.scaleZ));
    }
}
