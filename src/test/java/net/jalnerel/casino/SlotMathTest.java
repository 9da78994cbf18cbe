/*
 * Checks the slot math: which three-reel line pays a triple or a pair multiplier, which line is
 * the jackpot, how spin turns rolls into symbols by walking the reel weights, and the expected
 * return a weight table gives.
 */
package net.jalnerel.casino;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SlotMathTest {
    private static final int[] TRIPLE = SlotMath.DEFAULT_TRIPLE, PAIR = SlotMath.DEFAULT_PAIR;

    /** A Random whose rolls are given. */
    private static Random rolls(int... values) {
        return new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return values[next++ % values.length];
            }
        };
    }

    @Test
    void linesPayTripleThenPairOrNothing() {
        assertEquals(100, SlotMath.multiplier(new int[]{5, 5, 5}, TRIPLE, PAIR));
        assertTrue(SlotMath.isJackpot(new int[]{5, 5, 5}));
        assertFalse(SlotMath.isJackpot(new int[]{4, 4, 4}));
        assertEquals(2, SlotMath.multiplier(new int[]{3, 3, 0}, TRIPLE, PAIR));
        assertEquals(2, SlotMath.multiplier(new int[]{3, 0, 3}, TRIPLE, PAIR));
        assertEquals(5, SlotMath.multiplier(new int[]{0, 5, 5}, TRIPLE, PAIR));
        assertEquals(0, SlotMath.multiplier(new int[]{1, 1, 0}, TRIPLE, PAIR));
        assertEquals(0, SlotMath.multiplier(new int[]{0, 1, 2}, TRIPLE, PAIR));
    }

    @Test
    void reelsWalkTheWeights() {
        assertArrayEquals(new int[]{2, 0, 5}, SlotMath.spin(rolls(60, 29, 99), SlotMath.DEFAULT_WEIGHTS));
        // A negative weight does not take the roll: with roll 0 every reel lands on symbol 1.
        assertArrayEquals(new int[]{1, 1, 1}, SlotMath.spin(rolls(0), new int[]{-5, 1, 0, 0, 0, 0}));
        // With every weight zero, each reel falls through to symbol 5, the last.
        assertArrayEquals(new int[]{5, 5, 5}, SlotMath.spin(rolls(0), new int[6]));
    }

    @Test
    void expectedReturnCountsTriplesAndExactPairs() {
        int[] weights = {1, 1, 0, 0, 0, 0};
        // Two equal weights give each symbol 1/2 per reel, so a triple of one symbol is 1/8 and
        // exactly two of it is 3 × 1/4 × 1/2 = 3/8, each times that symbol's multiplier.
        assertEquals(0.125 * 2 + 0.375 * 1 + 0.125 * 4 + 0.375 * 3,
                SlotMath.expectedReturn(weights, new int[]{2, 4, 0, 0, 0, 0}, new int[]{1, 3, 0, 0, 0, 0}), 1e-12);
        // Only symbol 5 can come up, so every spin is the 5-5-5 triple and the return equals its
        // multiplier of 100.
        assertEquals(100, SlotMath.expectedReturn(new int[]{0, 0, 0, 0, 0, 1}, TRIPLE, PAIR), 1e-12);
    }
}
