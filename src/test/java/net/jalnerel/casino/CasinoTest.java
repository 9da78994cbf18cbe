/*
 * Plays the casino through the same client and server objects the example uses. Each test gets a
 * new server in a temp folder, a player at 0.5 64 0.5, a table two blocks away, 100 chips and the
 * default config. otherMods registers, once for the whole class, a gate that vetoes tagged
 * players, two payout modifiers and listeners writing to EVENTS. These stay registered for every
 * test, and EVENTS is cleared before each one. Helpers press buttons by exact label, render the
 * current screen to its text and tick the client, whose ticks drive the reels and the answer
 * timeout.
 */
package net.jalnerel.casino;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.util.TriState;
import net.fabricmc.loader.api.FabricLoader;
import net.jalnerel.TestHost;
import net.jalnerel.block.CoreBlocks;
import net.jalnerel.client.screen.GameChoiceScreen;
import net.jalnerel.client.screen.SlotMachineScreen;
import net.jalnerel.economy.Chips;
import net.jalnerel.item.CoreItems;
import net.jalnerel.network.CasinoActionPayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CoreNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The casino as a player meets it: the table, the screens, the server's rules and its saved data. */
class CasinoTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final List<String> EVENTS = new ArrayList<>();
    private final class_2338 table = new class_2338(2, 64, 0);
    @TempDir
    Path folder;
    private class_3222 player;
    private class_3218 world;

    @BeforeAll
    static void otherMods() {
        TestHost.start();
        // What other mods may add: a vetoing gate, payout modifiers and listeners.
        Casino.registerTable((p, action) -> p.method_5752().contains("vetoed") ? TriState.FALSE : TriState.DEFAULT);
        // Two modifiers, 1.5 and 2.0, both for "lucky" players; together they give the 3.0
        // multiplier and 200 bonus (100 + 100) checked later.
        for (double multiplier : new double[]{1.5, 2.0}) {
            Casino.registerModifiers(new CasinoModifiers() {
                public double payoutMultiplier(class_3222 p) {
                    return p.method_5752().contains("lucky") ? multiplier : 1.0;
                }

                public int jackpotBonus(class_3222 p) {
                    return p.method_5752().contains("lucky") ? 100 : 0;
                }
            });
        }
        Casino.WAGER.register((p, amount) -> EVENTS.add("wager " + amount));
        Casino.PLAYED.register((p, game, bet, payout, jackpot) ->
                EVENTS.add(game + " " + bet + " " + payout + " " + jackpot + " holding " + Chips.value(p)));
    }

    @BeforeEach
    void atTheTable() throws Exception {
        // Tests change CasinoConfig.get() fields in place, so the file is deleted and the defaults
        // reloaded before each test.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("jalnerel/casino.json"));
        CasinoConfig.load();
        EVENTS.clear();
        player = TestHost.player(folder);
        world = player.method_51469();
        world.method_8501(table, CoreBlocks.CASINO_TABLE.method_9564());
        Chips.give(player, 100);
    }

    private void openSlots() {
        world.method_8320(table).onUseWithoutItem(world, player, new class_3965(table));
        // One tick lets the client handle the open message before the Slots button exists.
        tick(1);
        press("Slots");
    }

    /**
     * Matches the whole label, unlike the example's prefix match, so counted labels must be given
     * in full, such as "Free Spin (0)".
     */
    private class_4185 button(String label) {
        return (class_4185) CLIENT.field_1755.children().stream()
                .filter(w -> w.method_25369().getString().equals(label)).findFirst().orElseThrow();
    }

    private void press(String label) {
        button(label).method_25306();
    }

    private List<String> shown() {
        class_332 graphics = new class_332();
        CLIENT.field_1755.method_25394(graphics, 0, 0, 0);
        // Only text entries are kept; item entries are dropped.
        return graphics.drawn.stream().filter(d -> d.text() != null).map(class_332.Drawn::text).toList();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) CLIENT.tick();
    }

    private CasinoSavedData data() {
        return CasinoSavedData.get(world.method_8503());
    }

    @Test
    void usingTheTableOpensTheChoiceAndThenTheSlotMachine() {
        world.method_8320(table).onUseWithoutItem(world, player, new class_3965(table));
        tick(1);
        assertInstanceOf(GameChoiceScreen.class, CLIENT.field_1755);
        assertTrue(shown().containsAll(List.of("Choose a Game", "Slots", "Done")));
        press("Slots");
        assertInstanceOf(SlotMachineScreen.class, CLIENT.field_1755);
        assertTrue(shown().containsAll(List.of("Bets 1 to 500", "100", "Jackpot: 500", "Bet: 10", "Spin")));
        assertFalse(button("Free Spin (0)").field_22763);
    }

    @Test
    void aPaidSpinTakesTheBetGrowsThePotAndPaysWhenTheReelsStop() {
        // Putting all weight on the first symbol makes every reel land on it. Worked: 100 - 10 bet
        // = 90, plus the 50 payout = 140 right at the press. The pot goes from 500 to 501. The win
        // is shown only on the 40th tick. Net win 40 is the biggest and the recent entry.
        CasinoConfig.get().slotWeights = new int[]{1, 0, 0, 0, 0, 0};
        openSlots();
        press("Spin");
        assertEquals(140, Chips.value(player));
        assertEquals(501, data().jackpot());
        assertEquals(List.of("wager 10", "slots 10 50 false holding 140"), EVENTS);
        tick(39);
        assertFalse(shown().contains("You won 50"));
        assertFalse(button("Spin").field_22763);
        tick(1);
        assertTrue(shown().containsAll(List.of("You won 50", "Jackpot: 501")));
        assertTrue(button("Spin").field_22763);
        CasinoStats stats = data().stats(player.method_5667());
        assertEquals(List.of(10L, 50L, 40L, 1), List.of(stats.wagered, stats.won, stats.biggest, stats.games.get("slots")));
        assertEquals(List.of("slots:40"), stats.recent);
    }

    @Test
    void aTicketGivesAFreeSpinThatCostsNothingAndLeavesThePot() {
        CasinoConfig.get().slotWeights = new int[]{1, 0, 0, 0, 0, 0};
        // Using the ticket from the off hand empties that stack and adds one free spin.
        player.offHand = new class_1799(CoreItems.FREE_SPIN_TICKET);
        CoreItems.FREE_SPIN_TICKET.method_7836(world, player, class_1268.field_5810);
        assertTrue(player.offHand.method_7960());
        assertEquals("Free spin added", player.actionBar.getString());
        openSlots();
        // A free spin wagers 0: no wager event, the pot stays 500, and 100 + 50 = 150.
        press("Free Spin (1)");
        assertEquals(150, Chips.value(player));
        assertEquals(500, data().jackpot());
        assertEquals(List.of("slots 0 50 false holding 150"), EVENTS);
        tick(40);
        assertFalse(button("Free Spin (0)").field_22763);
        assertEquals(0, data().stats(player.method_5667()).freeSpins);
    }

    @Test
    void threeSevensPayThePotAndTheLineAndReseedIt() {
        // All weight on the last symbol. Worked: 100 - 10 = 90, the line pays 1000, and the pot of
        // 2000 plus 1 from the bet pays 2001. The pot then resets to 500; the screen shows 1000 +
        // 2001 = 3001.
        CasinoConfig.get().slotWeights = new int[]{0, 0, 0, 0, 0, 1};
        data().setJackpot(2_000);
        openSlots();
        press("Spin");
        assertEquals(90 + 1_000 + 2_001, Chips.value(player));
        assertEquals(500, data().jackpot());
        assertEquals("Tester hit the jackpot and won 2001 chips!",
                world.method_8503().method_3760().broadcasts.get(0).getString());
        tick(40);
        assertTrue(shown().containsAll(List.of("JACKPOT! You won 3001", "Jackpot: 500")));
    }

    @Test
    void refusalsShowTheirReason() {
        // Leaves 5 chips, under the 10 bet; the refusal appears after one tick, the chips are
        // untouched and Spin is usable again.
        Chips.take(player, 95);
        openSlots();
        press("Spin");
        tick(1);
        assertTrue(shown().contains("Not enough chips: 10 needed"));
        assertEquals(5, Chips.value(player));
        assertTrue(button("Spin").field_22763);

        Chips.give(player, 95);
        // x 10.5 is eight blocks along x from the table's centre, which the reach check refuses;
        // the refusal goes to the action bar.
        player.method_5808(10.5, 64, 0.5, 0, 0);
        press("Spin");
        assertEquals("Too far from a casino table", player.actionBar.getString());
        assertEquals(100, Chips.value(player));
        tick(1);

        // A vetoed player gets no answer at all: no action bar and no chip change. The client
        // gives up after 60 ticks, shows its message and re-enables Spin.
        player.method_5780("vetoed");
        player.method_5808(0.5, 64, 0.5, 0, 0);
        player.actionBar = null;
        press("Spin");
        tick(59);
        assertFalse(shown().contains("The machine did not answer"));
        tick(1);
        assertTrue(shown().contains("The machine did not answer"));
        assertTrue(button("Spin").field_22763);
        assertNull(player.actionBar);
        assertEquals(100, Chips.value(player));
    }

    @Test
    void closingLeavingAndStoppingReachEveryGame() {
        List<class_3222> closed = new ArrayList<>();
        // Game 98 records each close. Pressing Done, leaving the server and stopping it should
        // each reach it once per open player.
        Casino.registerGame(98, new CasinoGame() {
            public void onAction(class_3222 p, CasinoActionPayload action) {
            }

            public void onClose(class_3222 p) {
                closed.add(p);
            }
        });
        openSlots();
        press("Done");
        assertNull(CLIENT.field_1755);
        assertEquals(List.of(player), closed);
        MinecraftServer server = world.method_8503();
        server.method_3760().leave(player);
        assertEquals(List.of(player, player), closed);
        class_3222 other = server.method_3760().join("Other");
        // Only Other is still online at the stop, so the list grows by one.
        server.stop();
        assertEquals(List.of(player, player, other), closed);
        // Registers 98 again with a game that does nothing when finished.
        Casino.registerGame(98, (p, action) -> {
        });
    }

    @Test
    void theJackpotAndStatsComeBackInANewServer() {
        openSlots();
        press("Spin");
        long jackpot = data().jackpot();
        List<String> recent = List.copyOf(data().stats(player.method_5667()).recent);
        // The stop writes the data; a new server on the same folder must load the same pot and
        // stats.
        world.method_8503().stop();
        CasinoSavedData loaded = CasinoSavedData.get(new MinecraftServer(folder));
        assertEquals(jackpot, loaded.jackpot());
        assertEquals(recent, loaded.stats(player.method_5667()).recent);
        assertEquals(10, loaded.stats(player.method_5667()).wagered);
    }

    @Test
    void betsStayInsideTheLimits() {
        // Default limits 1 and 500.
        assertEquals(500, Casino.clampBet(10_000));
        assertEquals(1, Casino.clampBet(0));
        openSlots();
        // From 10, six presses of +100 stop at 500; six presses of -100 stop at 1.
        for (int i = 0; i < 6; i++) press("+100");
        assertTrue(shown().contains("Bet: 500"));
        for (int i = 0; i < 6; i++) press("-100");
        assertTrue(shown().contains("Bet: 1"));
        // A server whose limits are inverted: the minimum wins, as when the screen opens.
        CoreNetworking.send(player, new CasinoOpenPayload(table, -1, CasinoOpenPayload.SLOTS, 50, 20, 500, 0,
                Casino.ints(CasinoConfig.get().slotTriple), Casino.ints(CasinoConfig.get().slotPair)));
        tick(1);
        press("+1");
        assertTrue(shown().contains("Bet: 50"));
    }

    @Test
    void modifiersBoostOnlyTheWinBeyondTheStake() {
        // Only the win beyond the stake is boosted. With no tag, 50 stays 50. With "lucky" (×3.0),
        // 10 + (50 - 10) × 3 = 130. A payout equal to the stake stays 10, and 0 stays 0.
        assertEquals(50, Casino.boosted(player, 10, 50));
        player.method_5780("lucky");
        assertEquals(3.0, Casino.payoutMultiplier(player));
        assertEquals(10 + 120, Casino.boosted(player, 10, 50));
        assertEquals(10, Casino.boosted(player, 10, 10));
        assertEquals(0, Casino.boosted(player, 10, 0));
        assertEquals(200, Casino.jackpotBonus(player));
    }

    @Test
    void actionsForUnknownGamesAreDropped() {
        // No game 42 is registered, so the action changes nothing and fires no events.
        Casino.onAction(player, new CasinoActionPayload(table, -1, 42, CasinoActionPayload.SPIN, 10, List.of()));
        assertNull(player.actionBar);
        assertEquals(100, Chips.value(player));
        assertTrue(EVENTS.isEmpty());
    }
}
