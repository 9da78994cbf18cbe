package net.jalnerel.casino;

import java.util.Random;

/**
 * The slot machine's pure math: symbols, weighted reels and payout tables.
 * Everything here is deterministic given a Random, so the odds can be
 * reasoned about and tested without a world.
 */
public final class SlotMath {
    public static final int BERRY = 0;
    public static final int MELON = 1;
    public static final int BELL = 2;
    public static final int CHIP = 3;
    public static final int DIAMOND = 4;
    public static final int SEVEN = 5;
    public static final int SYMBOLS = 6;
    public static final int REELS = 3;

    /** Reel weights, common to rare, sum 100. */
    public static final int[] DEFAULT_WEIGHTS = {30, 25, 18, 14, 9, 4};
    /** Triple multipliers. Seven pays the jackpot on top of this. */
    public static final int[] DEFAULT_TRIPLE = {5, 8, 15, 25, 50, 100};
    /** Pair multipliers. */
    public static final int[] DEFAULT_PAIR = {1, 0, 1, 2, 3, 5};

    private SlotMath() {
    }

    /** One spin: three independent weighted draws. */
    public static int[] spin(Random random, int[] weights) {
        int total = 0;
        // Negative weights count as zero here and in the walk below.
        for (int w : weights) total += Math.max(0, w);
        int[] reels = new int[REELS];
        for (int i = 0; i < REELS; i++) {
            // With a total of 0 the roll is always 0 and every reel lands on the last symbol.
            int roll = random.nextInt(Math.max(1, total));
            int symbol = 0;
            // With default weights a roll of 60 goes 60-30=30, 30-25=5, and 5<18 lands on bell.
            while (symbol < weights.length - 1 && roll >= Math.max(0, weights[symbol])) {
                roll -= Math.max(0, weights[symbol]);
                symbol++;
            }
            reels[i] = symbol;
        }
        return reels;
    }

    public static boolean isJackpot(int[] reels) {
        return reels[0] == SEVEN && reels[1] == SEVEN && reels[2] == SEVEN;
    }

    /**
     * The payout multiplier of a line (0 = no win): a triple pays its triple
     * multiplier, a pair pays the paired symbol's pair multiplier.
     */
    public static int multiplier(int[] reels, int[] triple, int[] pair) {
        if (reels[0] == reels[1] && reels[1] == reels[2]) {
            return triple[reels[0]];
        }
        // Reel 0 matching either other reel makes a pair of reel 0's symbol.
        if (reels[0] == reels[1] || reels[0] == reels[2]) {
            return pair[reels[0]];
        }
        if (reels[1] == reels[2]) {
            return pair[reels[1]];
        }
        return 0;
    }

    /**
     * Expected return of one wager under the given tables, jackpot pot excluded.
     */
    public static double expectedReturn(int[] weights, int[] triple, int[] pair) {
        double sum = 0;
        for (int w : weights) sum += Math.max(0, w);
        double ev = 0;
        for (int a = 0; a < weights.length; a++) {
            double third = Math.max(0, weights[a]) / sum;
            // Seven with default weights: 0.04^3 * 100 = 0.0064 of the stake.
            ev += third * third * third * triple[a]; // each its own triple
            // Exactly two of a kind: three positions for the odd reel, each with chance (1 - p).
            ev += 3 * third * third * (1 - third) * pair[a]; // exactly two of a kind
        }
        return ev;
    }
}
