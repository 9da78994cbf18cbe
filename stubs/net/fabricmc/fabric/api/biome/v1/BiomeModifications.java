// Stand-in for Fabric API's BiomeModifications: keeps the natural spawns added.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    public record Spawn(Predicate<String> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
    }

    public static final List<Spawn> SPAWNS = new ArrayList<>();

    /**
     * Only records the spawn; Fabric adds it to matching biomes.
     */
    public static void addSpawn(Predicate<String> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
        SPAWNS.add(new Spawn(selector, group, type, weight, min, max));
    }
}
