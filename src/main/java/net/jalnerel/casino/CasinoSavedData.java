/*
 * Keeps the jackpot pot and per-player casino stats as saved data, fetched through TYPE and stored
 * through CODEC. Stats are keyed by the player's UUID string. The jackpot holds -1 until its first
 * read, which then takes the config seed. The jackpot setter and every stats() lookup mark the
 * data dirty so it gets written.
 */
package net.jalnerel.casino;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.server.MinecraftServer;

/**
 * Server state kept across restarts: the jackpot pot and every player's
 * casino stats.
 */
public final class CasinoSavedData extends class_18 {
    /**
     * A missing jackpot decodes as -1, so it is seeded on first read. Missing players decode as an
     * empty map, and encoding works on an immutable copy.
     */
    public static final Codec<CasinoSavedData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.optionalFieldOf("jackpot", -1L).forGetter(d -> d.jackpot),
            Codec.unboundedMap(Codec.STRING, CasinoStats.CODEC)
                    .optionalFieldOf("players", Map.of())
                    .forGetter(d -> Map.copyOf(d.players))
    ).apply(instance, CasinoSavedData::new));
    public static final class_10741<CasinoSavedData> TYPE = new class_10741<>(
            "chaosmod_casino", CasinoSavedData::new, CODEC, null);

    private long jackpot;
    private final Map<String, CasinoStats> players;

    private CasinoSavedData() {
        this(-1L, Map.of());
    }

    private CasinoSavedData(long jackpot, Map<String, CasinoStats> players) {
        this.jackpot = jackpot;
        // The map is copied into a HashMap because the decoded or default map may be immutable,
        // and stats() inserts into it.
        this.players = new HashMap<>(players);
    }

    public static CasinoSavedData get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    /** The live jackpot; -1 marks a fresh world and seeds from config. */
    public long jackpot() {
        // Example: a fresh world with jackpotSeed 500 reads and keeps 500. This assignment does
        // not mark the data dirty.
        if (jackpot < 0) jackpot = CasinoConfig.get().jackpotSeed;
        return jackpot;
    }

    public void setJackpot(long jackpot) {
        // Floors at 0, so a stored -1 cannot come back through this setter.
        this.jackpot = Math.max(0, jackpot);
        method_80();
    }

    /** Flags the data for saving. */
    public void markDirty() {
        method_80();
    }

    public CasinoStats stats(UUID player) {
        // The returned stats are mutable, and Casino changes their fields directly without
        // marking, so marking happens here instead.
        method_80(); // callers may mutate
        // An unknown player gets fresh zeroed stats, stored at once.
        return players.computeIfAbsent(player.toString(), k -> new CasinoStats());
    }
}
