// Stand-in for Fabric API's BiomeSelectors: named biome selectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

/**
 * foundInOverworld matches only the exact string minecraft:overworld, where Fabric API selects
 * every biome that can generate in the Overworld.
 */
public final class BiomeSelectors {
    private static final Predicate<String> OVERWORLD = "minecraft:overworld"::equals;

    public static Predicate<String> foundInOverworld() {
        return OVERWORLD;
    }
}
