package net.jalnerel.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.jalnerel.network.CasinoOpenPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Client-side registry of casino game screens, keyed by game id.
 */
@Environment(EnvType.CLIENT)
public final class CasinoScreens {

    /**
     * @param game    game id, as sent by the server
     * @param name    label shown on the choice screen
     * @param factory builds the play screen from the open data
     */
    @Environment(EnvType.CLIENT)
    public record Entry(int game, class_2561 name,
                        Function<CasinoOpenPayload, class_437> factory) {
    }

    /**
     * Concurrent map, so registration from another thread cannot break an iteration that is in
     * progress.
     */
    private static final Map<Integer, Entry> SCREENS = new ConcurrentHashMap<>();

    private CasinoScreens() {
    }

    /** Registers the screen factory for a game id. */
    public static void register(int game, class_2561 name, Function<CasinoOpenPayload, class_437> factory) {
        // A later registration for the same id replaces the earlier one.
        SCREENS.put(game, new Entry(game, name, factory));
    }

    /** Registered games, sorted by id. */
    public static List<Entry> games() {
        List<Entry> games = new ArrayList<>(SCREENS.values());
        // Copied and sorted, so the choice screen order is stable no matter how the map orders its
        // entries.
        games.sort(Comparator.comparingInt(Entry::game));
        return games;
    }

    /** Unregistered games fall back to the slot machine screen. */
    static class_437 create(CasinoOpenPayload data) {
        Entry entry = SCREENS.get(data.game());
        return entry == null
                ? new SlotMachineScreen(data)
                : entry.factory().apply(data);
    }
}
