package net.jalnerel.economy;

import net.jalnerel.CoreUtil;
import net.jalnerel.item.CoreItems;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Chips in the player's inventory are coins. The wallet is whatever chip
 * items the player carries; there is no virtual balance to keep in sync or
 * store.
 */
public final class Chips {
	private Chips() {}

	public static class_1792 item(int value) {
		return switch (value) {
			case 100 -> CoreItems.CHIP_100;
			case 10 -> CoreItems.CHIP_10;
			// Any value other than 100 or 10 maps to the 1-chip item.
			default -> CoreItems.CHIP_1;
		};
	}

	/** Value of a single chip item, 0 for anything else. */
	public static int valueOf(class_1799 stack) {
		if (stack.method_31574(CoreItems.CHIP_100)) {
			return 100;
		}

		if (stack.method_31574(CoreItems.CHIP_10)) {
			return 10;
		}

		if (stack.method_31574(CoreItems.CHIP_1)) {
			return 1;
		}

		return 0;
	}

	/** Total coin value held in the player's inventory. */
	public static long value(class_1657 player) {
		class_1661 inventory = player.method_31548();
		long total = 0L;

		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			// Non-chip stacks count zero, so every slot can be summed without a filter.
			total += (long) valueOf(stack) * stack.method_7947();
		}

		return total;
	}

	/**
	 * Removes {@code amount} coins by clearing every chip stack and paying the
	 * rest back as change. Returns false without taking anything when the
	 * wallet is short.
	 */
	public static boolean take(class_3222 player, long amount) {
		// A zero or negative amount succeeds and leaves the inventory untouched.
		if (amount <= 0L) {
			return true;
		}

		long total = value(player);

		if (total < amount) {
			return false;
		}

		class_1661 inventory = player.method_31548();

		// Every chip slot is cleared, not just enough to cover the price, so no break-change logic
		// is needed.
		for (int i = 0; i < inventory.method_5439(); i++) {
			if (valueOf(inventory.method_5438(i)) > 0) {
				inventory.method_5447(i, class_1799.field_8037);
			}
		}

		// Returning the carried value as change nets out to removing the price.
		give(player, total - amount);
		return true;
	}

	/** Pays out an amount in the largest chips that fit, spilling to the floor. */
	public static void give(class_3222 player, long amount) {
		int[] counts = ChipMath.breakdown(amount);

		for (int i = 0; i < counts.length; i++) {
			int remaining = counts[i];
			class_1792 chip = item(ChipMath.VALUES[i]);

			while (remaining > 0) {
				// Splits by the item's own max stack size, so a single insert never holds an
				// oversized stack.
				int stack = Math.min(remaining, chip.method_7882());
				CoreUtil.giveOrDrop(player, new class_1799(chip, stack));
				remaining -= stack;
			}
		}
	}

	/** Re-breaks down the wallet into the largest denominations possible. */
	public static void compact(class_3222 player) {
		long wallet = value(player);

		// A successful take leaves exactly zero chips. Giving the full wallet back then rebuilds
		// it greedily, for example 23 ones become 2 tens and 3 ones.
		if (wallet > 0L && take(player, wallet)) {
			give(player, wallet);
		}
	}
}
