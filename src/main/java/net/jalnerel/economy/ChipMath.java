package net.jalnerel.economy;

/**
 * Value arithmetic for the chip denominations.
 */
public final class ChipMath {
	/** Denominations, largest first. */
	public static final int[] VALUES = {100, 10, 1};

	private ChipMath() {}

	/** Breaks an amount into counts per denomination (same index as {@link #VALUES}). */
	public static int[] breakdown(long amount) {
		// Negative amounts are treated as zero.
		long remaining = Math.max(0L, amount);
		int[] counts = new int[VALUES.length];

		for (int i = 0; i < VALUES.length; i++) {
			// Greedy division works because every denomination divides the one above it. For
			// example, 347 gives {3, 4, 7}. A count too large for an int is capped, and the excess
			// stays in remaining.
			counts[i] = (int) Math.min(Integer.MAX_VALUE, remaining / VALUES[i]);
			remaining -= (long) counts[i] * VALUES[i];
		}

		return counts;
	}

	/**
	 * The arguments are widened to long before multiplying, so large counts cannot overflow int.
	 */
	public static long value(int hundreds, int tens, int ones) {
		return 100L * hundreds + 10L * tens + ones;
	}
}
