package net.jalnerel.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.jalnerel.JalneRel;
import net.jalnerel.economy.ChipMath;
import net.jalnerel.economy.Chips;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Shared data that recipe viewer adapters read from, so no viewer needs to
 * be present for the registering code to work.
 *
 * <p>Entries are registered as {@link Supplier}s and resolved every time a
 * viewer asks.
 */
public final class ViewerData {
	/** One entry in a trade list: what is paid, what arrives, and a note. */
	public record Trade(List<class_1799> cost, class_1799 result, class_2561 note) {}

	/** A titled group of trades. */
	public record Category(class_2960 id, class_2561 title, Supplier<class_1799> icon, Supplier<List<Trade>> trades) {}

	/** A freestanding entry that is not a trade. */
	public record Info(class_1799 item, class_2561 text) {}

	/**
	 * Copy-on-write lets viewers iterate while registration still adds entries, without locking.
	 */
	private static final List<Category> CATEGORIES = new CopyOnWriteArrayList<>();
	private static final List<Supplier<List<Info>>> INFO = new CopyOnWriteArrayList<>();

	private ViewerData() {}

	public static void registerCategory(class_2960 id, class_2561 title, Supplier<class_1799> icon, Supplier<List<Trade>> trades) {
		CATEGORIES.add(new Category(id, title, icon, trades));
	}

	public static void registerInfo(Supplier<List<Info>> info) {
		INFO.add(info);
	}

	/**
	 * Returns a snapshot, so later registrations never appear in a list a viewer already holds.
	 */
	public static List<Category> categories() {
		return List.copyOf(CATEGORIES);
	}

	/**
	 * Each call runs every provider again, so results follow current state rather than the state
	 * at registration.
	 */
	public static List<Info> info() {
		List<Info> out = new ArrayList<>();
		for (Supplier<List<Info>> source : INFO) {
			try {
				out.addAll(source.get());
			} catch (RuntimeException e) {
				// One broken provider must not blank the whole viewer.
				JalneRel.LOGGER.warn("A recipe viewer info provider failed", e);
			}
		}
		return out;
	}

	/**
	 * The trades of a category, resolved on the calling thread. A failing
	 * supplier is logged and yields an empty list.
	 */
	public static List<Trade> trades(Category category) {
		try {
			// The supplier runs on each call; nothing is cached between viewer requests.
			return category.trades().get();
		} catch (RuntimeException e) {
			JalneRel.LOGGER.warn("Recipe viewer trades of {} failed", category.id(), e);
			return List.of();
		}
	}

	/** A chip amount as chip item stacks of at most 64 each. */
	public static List<class_1799> chips(long amount) {
		List<class_1799> out = new ArrayList<>();

		// A negative amount breaks down to all zeros and yields an empty list.
		int[] counts = ChipMath.breakdown(amount);

		for (int i = 0; i < counts.length; i++) {
			int left = counts[i];

			while (left > 0) {
				// Fixed at 64 here, unlike Chips.give, which uses the item's own stack limit. For
				// example, 70 hundred-chips become stacks of 64 and 6.
				int stack = Math.min(64, left);
				out.add(new class_1799(Chips.item(ChipMath.VALUES[i]), stack));
				left -= stack;
			}
		}

		return out;
	}

	public static Info info(class_1799 item, String key) {
		return new Info(item, class_2561.method_43471(key));
	}
}
