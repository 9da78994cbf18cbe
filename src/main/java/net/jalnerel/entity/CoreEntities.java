/*
 * Creates the dice slime's entity type, registers it under the mod's namespace and keeps it in a
 * public static field. The field stays null until register() runs, so that call must come before
 * anything spawns a slime, including the splitting in DiceSlimeEntity.
 */
package net.jalnerel.entity;

import net.jalnerel.JalneRel;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

public final class CoreEntities {
	public static class_1299<DiceSlimeEntity> DICE_SLIME;

	private CoreEntities() {}

	public static void register() {
		DICE_SLIME = register("dice_slime", FabricEntityType.Builder.createMob(
			DiceSlimeEntity::new, class_1311.field_6302, builder -> builder
				.defaultAttributes(DiceSlimeEntity::createAttributes)
				.spawnRestriction(class_9169.field_48745,
					class_2902.class_2903.field_13203, class_1588::method_20680))
			.method_17687(0.9F, 0.9F)
			.method_27299(8));
	}

	/**
	 * Builds a registry key from the path, builds the type with that same key and registers it,
	 * returning the registered type.
	 */
	private static <T extends class_1297> class_1299<T> register(String path, class_1299.class_1300<T> type) {
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, JalneRel.id(path));
		return class_2378.method_39197(class_7923.field_41177, key, type.method_5905(key));
	}
}
