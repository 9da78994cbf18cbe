/*
 * Tests that CasinoConfig.load() writes defaults when the file is missing, clamps bad values and
 * writes them back, and keeps the previous values when the file cannot be parsed. Each test starts
 * and ends with the file deleted and reloaded, so defaults are on disk and in memory on both
 * sides.
 */
package net.jalnerel.casino;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.TestHost;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CasinoConfigTest {
    /**
     * The same file that CasinoTest deletes before each of its tests.
     */
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("jalnerel/casino.json");

    /**
     * Running before and after keeps a test's odd file from reaching other tests.
     */
    @BeforeEach
    @AfterEach
    void defaults() throws Exception {
        TestHost.start();
        Files.deleteIfExists(file);
        CasinoConfig.load();
    }

    private JsonObject onDisk() throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void firstLoadWritesTheDefaults() throws Exception {
        JsonObject json = onDisk();
        assertEquals(1, json.get("minBet").getAsInt());
        assertEquals(500, json.get("maxBet").getAsInt());
        // Weights are checked only by their total of 100, not one by one.
        assertEquals(100, json.getAsJsonArray("slotWeights").asList().stream().mapToInt(e -> e.getAsInt()).sum());
        assertEquals(0.10, json.get("jackpotShare").getAsDouble());
        assertEquals(500, json.get("jackpotSeed").getAsInt());
        assertEquals(10, json.get("freeSpinBet").getAsInt());
    }

    @Test
    void outOfRangeValuesAreClampedAndWrittenBack() throws Exception {
        // Each value breaks a rule. minBet 700 above maxBet 20 raises maxBet to 700. Weight -5
        // becomes 0. A slotTriple of length 2 falls back to the defaults. A 999999 pair pays
        // 100000. Share 2.5 becomes 1.0, seed -1 becomes 0, and freeSpinBet 0 becomes 1.
        Files.writeString(file, "{\"minBet\": 700, \"maxBet\": 20, \"slotWeights\": [-5, 1, 1, 1, 1, 1],"
                + " \"slotTriple\": [1, 2], \"slotPair\": [0, 0, 0, 0, 0, 999999], \"jackpotShare\": 2.5,"
                + " \"jackpotSeed\": -1, \"freeSpinBet\": 0}");
        CasinoConfig.load();
        CasinoConfig.Data data = CasinoConfig.get();
        assertEquals(700, data.minBet);
        assertEquals(700, data.maxBet);
        assertArrayEquals(new int[]{0, 1, 1, 1, 1, 1}, data.slotWeights);
        assertArrayEquals(SlotMath.DEFAULT_TRIPLE, data.slotTriple);
        assertEquals(100_000, data.slotPair[5]);
        assertEquals(1.0, data.jackpotShare);
        assertEquals(0, data.jackpotSeed);
        assertEquals(1, data.freeSpinBet);
        assertEquals(700, onDisk().get("maxBet").getAsInt());
        assertEquals(1.0, onDisk().get("jackpotShare").getAsDouble());

        // Weights that are all zero are replaced by the defaults.
        Files.writeString(file, "{\"slotWeights\": [0, 0, 0, 0, 0, 0]}");
        CasinoConfig.load();
        assertArrayEquals(SlotMath.DEFAULT_WEIGHTS, CasinoConfig.get().slotWeights);
    }

    @Test
    void anUnreadableFileKeepsThePreviousValues() throws Exception {
        Files.writeString(file, "{\"minBet\": 5}");
        CasinoConfig.load();
        // Truncated JSON keeps the earlier load: minBet 5 from the previous file and the default
        // maxBet 500.
        Files.writeString(file, "{\"minBet\": ");
        CasinoConfig.load();
        assertEquals(5, CasinoConfig.get().minBet);
        assertEquals(500, CasinoConfig.get().maxBet);
    }
}
