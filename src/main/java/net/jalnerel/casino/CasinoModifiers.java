package net.jalnerel.casino;

import net.minecraft.class_3222;

/**
 * Provider of per-player multipliers and bonuses applied to casino payouts and
 * the jackpot.
 */
public interface CasinoModifiers {
    /** Multiplies the win beyond the stake (1.0 = none). */
    default double payoutMultiplier(class_3222 player) {
        // Neutral defaults let a provider override only the values it changes.
        return 1.0;
    }

    /** Multiplies how much of the jackpot pot the player's paid spins add. */
    default double jackpotMultiplier(class_3222 player) {
        return 1.0;
    }

    /** Flat bonus added to a won jackpot. */
    default int jackpotBonus(class_3222 player) {
        return 0;
    }
}
