/*
 * A hostile mob that hops while it moves and rolls a die each time a melee hit on a server player
 * lands. The roll picks a face from one to six, stores it in tracked data, fires the ROLLED event
 * and then applies that face's effect. Face six replaces a full-size slime with two tagged small
 * ones at 6 health, and the tag stops them from splitting again.
 */
package net.jalnerel.entity;

import net.jalnerel.CoreUtil;
import net.jalnerel.economy.Chips;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A hopping monster that rolls a die whenever it hits a player and applies
 * the effect of the rolled face.
 *
 * <p>Each roll is published as {@link #ROLLED} so other mods can react.
 */
public class DiceSlimeEntity extends class_1588 {
	/** Fired on the server whenever a slime rolls a die. */
	public static final Event<Rolled> ROLLED = EventFactory.createArrayBacked(Rolled.class,
		listeners -> (dice, target, face) -> {
			// Calls every registered listener in turn with the same slime, player and face.
			for (Rolled listener : listeners) {
				listener.onRoll(dice, target, face);
			}
		});

	/**
	 * Tracked data holding the last rolled face, read back through face(); it starts at 1.
	 */
	private static final class_2940<Integer> DATA_FACE = class_2945.method_12791(DiceSlimeEntity.class, class_2943.field_13327);
	/**
	 * Smallness is marked only by this entity tag, and isSmall() checks for it.
	 */
	private static final String SMALL_TAG = "chaosmod_small_die";

	public DiceSlimeEntity(class_1299<? extends DiceSlimeEntity> type, class_1937 level) {
		super(type, level);
		this.field_6194 = 4;
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1588.method_26918()
			.method_26868(class_5134.field_23716, 16.0D)
			.method_26868(class_5134.field_23721, 3.0D)
			.method_26868(class_5134.field_23719, 0.25D);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(DATA_FACE, 1);
	}

	@Override
	protected void method_5959() {
		this.field_6201.method_6277(0, new class_1347(this));
		this.field_6201.method_6277(2, new class_1366(this, 1.0D, false));
		this.field_6201.method_6277(6, new class_1394(this, 0.8D));
		this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 8.0F));

		// When goals compete, the lower priority number wins, so retaliation comes ahead of
		// seeking the nearest player.
		this.field_6185.method_6277(1, new class_1399(this));
		this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
	}

	public int face() {
		return this.field_6011.method_12789(DATA_FACE);
	}

	public boolean isSmall() {
		return this.method_5752().contains(SMALL_TAG);
	}

	@Override
	public void method_6007() {
		super.method_6007();

		// Hop every twelve ticks while moving on the ground.
		if (!this.method_73183().method_8608() && this.method_24828() && this.method_18798().method_37268() > 1.0E-4
				&& this.field_6012 % 12 == 0) {
			// The squared-speed test against 1.0E-4 means a speed above 0.01. The 0.42 upward push
			// is added to the current velocity rather than replacing it.
			this.method_18799(this.method_18798().method_1031(0.0D, 0.42D, 0.0D));
			this.method_5783(class_3417.field_14919, 0.6F, this.isSmall() ? 1.6F : 1.1F);
		}
	}

	@Override
	public boolean method_6121(class_3218 level, class_1297 entity) {
		boolean hurt = super.method_6121(level, entity);

		// Rolls only when the hit actually landed and the target is a server player, so misses and
		// hits on other mobs never roll.
		if (hurt && entity instanceof class_3222 player) {
			// One plus a value below six gives faces 1 to 6, each matched by a case below.
			roll(level, player, 1 + this.field_5974.method_43048(6));
		}

		return hurt;
	}

	/** Shows the given face and applies its effect to the player. */
	public void roll(class_3218 level, class_3222 player, int face) {
		this.field_6011.method_12778(DATA_FACE, face);
		// Pitch rises with the face: face 1 gives 0.75 and face 6 gives 1.5.
		this.method_5783(class_3417.field_21874, 1.0F, 0.6F + face * 0.15F);
		player.method_43502(CoreUtil.tr("jalnerel.dice_slime.roll", face).method_27692(class_124.field_1054), true);

		// Listeners run before the effect, so on face 6 they still see the full slime before it is
		// removed.
		ROLLED.invoker().onRoll(this, player, face);

		switch (face) {
			case 1 -> CoreUtil.effect(player, class_1294.field_5899, 100, 0);
			case 2 -> CoreUtil.effect(player, class_1294.field_5909, 100, 1);
			case 3 -> {
				player.method_6005(2.0D, this.method_23317() - player.method_23317(), this.method_23321() - player.method_23321());
				player.method_18799(player.method_18798().method_1031(0.0D, 0.5D, 0.0D));
				player.field_6037 = true;
			}
			case 4 -> {
				// Face 4 has no effect.
			}
			// Two coins pay out as two 1-value chips, because ChipMath breaks 2 into zero hundreds
			// and zero tens.
			case 5 -> Chips.give(player, 2);
			case 6 -> split(level);
		}
	}

	private void split(class_3218 level) {
		if (this.isSmall()) {
			// Small slimes do not split again.
			return;
		}

		for (int i = 0; i < 2; i++) {
			// If creation returns null, that half is skipped, but the parent is still removed.
			DiceSlimeEntity small = CoreEntities.DICE_SLIME.method_5883(level, class_3730.field_16471);

			if (small == null) {
				continue;
			}

			// Tagged before spawning, so the copy reports isSmall() at once and cannot split.
			small.method_5780(SMALL_TAG);
			small.method_5996(class_5134.field_23716).method_6192(6.0D);
			small.method_6033(6.0F);
			// Offsets of -0.4 and 0.4 on x place the halves on either side of the parent.
			small.method_5808(this.method_23317() + (i == 0 ? -0.4D : 0.4D), this.method_23318(), this.method_23321(), this.method_36454(), 0.0F);
			small.method_5980(this.method_5968());
			level.method_8649(small);
		}

		this.method_31472();
	}

	@Override
	protected class_3414 method_6011(class_1282 source) {
		return class_3417.field_15014;
	}

	@Override
	protected class_3414 method_6002() {
		return class_3417.field_14763;
	}

	@FunctionalInterface
	public interface Rolled {
		void onRoll(DiceSlimeEntity dice, class_3222 player, int face);
	}
}
