package net.jalnerel.casino;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.jalnerel.JalneRel;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Casino tuning, stored as JSON at {@code config/jalnerel/casino.json}: the
 * betting limits, the slot payouts, the jackpot economics and the reel
 * weights. Values are sanitized on load.
 */
public final class CasinoConfig {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting().disableHtmlEscaping().create();
    private static final Path FILE = FabricLoader.getInstance()
            .getConfigDir().resolve(JalneRel.MOD_ID).resolve("casino.json");

    /** The whole settings tree; also the file's exact on-disk shape. */
    public static class Data {
        public int minBet = 1;
        public int maxBet = 500;
        /** Reel weights for berry, melon, bell, chip, diamond, seven. */
        public int[] slotWeights = SlotMath.DEFAULT_WEIGHTS.clone();
        public int[] slotTriple = SlotMath.DEFAULT_TRIPLE.clone();
        public int[] slotPair = SlotMath.DEFAULT_PAIR.clone();
        /** Fraction of every paid bet added to the jackpot pot. */
        public double jackpotShare = 0.10;
        /** The pot a won jackpot resets to. */
        public int jackpotSeed = 500;
        /** The stake a free spin plays at. */
        public int freeSpinBet = 10;
    }

    private static Data data = new Data();

    private CasinoConfig() {
    }

    public static Data get() {
        return data;
    }

    public static void load() {
        try {
            Files.createDirectories(FILE.getParent());
            // A missing file, or one Gson parses to null, leaves the defaults.
            Data loaded = new Data();
            if (Files.exists(FILE)) {
                try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
                    Data parsed = GSON.fromJson(reader, Data.class);
                    if (parsed != null) loaded = parsed;
                }
            }
            // Validated before it is published, so get() never returns unclamped values.
            validate(loaded);
            data = loaded;
            // Rewritten on every load, so absent fields appear with their defaults and clamped
            // values replace out-of-range ones on disk.
            try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(data, writer);
            }
        } catch (Exception e) {
            // Any failure keeps the previous data, which is the defaults on the first load.
            JalneRel.LOGGER.error("Failed to load casino.json, using defaults", e);
        }
    }

    /** Clamps every field into range; malformed tables fall back to defaults. */
    static void validate(Data config) {
        Data defaults = new Data();
        config.minBet = Math.clamp(config.minBet, 1, 1_000_000);
        // Clamped after minBet so maxBet is never below it; clampBet depends on that.
        config.maxBet = Math.clamp(config.maxBet, config.minBet, 1_000_000);
        config.slotWeights = table(config.slotWeights, defaults.slotWeights, 0, 10_000);
        // An all-zero weight table is replaced, since spin would then put every reel on the last
        // symbol.
        if (Arrays.stream(config.slotWeights).sum() <= 0) {
            config.slotWeights = defaults.slotWeights;
        }
        config.slotTriple = table(config.slotTriple, defaults.slotTriple, 0, 100_000);
        config.slotPair = table(config.slotPair, defaults.slotPair, 0, 100_000);
        config.jackpotShare = Double.isFinite(config.jackpotShare)
                ? Math.clamp(config.jackpotShare, 0.0, 1.0) : defaults.jackpotShare;
        config.jackpotSeed = Math.clamp(config.jackpotSeed, 0, 10_000_000);
        config.freeSpinBet = Math.clamp(config.freeSpinBet, 1, 100_000);
    }

    private static int[] table(int[] values, int[] defaults, int min, int max) {
        // A missing or wrong-length table falls back whole; otherwise each entry is clamped, so a
        // weight of -5 becomes 0.
        if (values == null || values.length != SlotMath.SYMBOLS) return defaults;
        int[] copy = values.clone();
        for (int i = 0; i < copy.length; i++) copy[i] = Math.clamp(copy[i], min, max);
        return copy;
    }
}
