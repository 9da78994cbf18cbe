/*
 * Tests chip amounts as a greedy split into 100, 10 and 1 chips, then as they are counted, taken,
 * given and compacted in a player's inventory. Each test gets a fresh player from TestHost in its
 * own temp folder.
 */
package net.jalnerel.economy;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.jalnerel.TestHost;
import net.jalnerel.item.CoreItems;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChipsTest {
    private class_3222 player;
    private class_1661 inventory;

    @BeforeEach
    void join(@TempDir Path folder) {
        player = TestHost.player(folder);
        inventory = player.method_31548();
    }

    /**
     * Lists the non-empty stacks in slot order, so the expected lists also pin down where change
     * lands.
     */
    private List<String> slots() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) out.add(inventory.method_5438(i).toString());
        }
        return out;
    }

    @Test
    void breakdownIsGreedyAndValueWidens() {
        // 347 gives 3 hundreds, 4 tens and 7 ones.
        assertArrayEquals(new int[]{3, 4, 7}, ChipMath.breakdown(347));
        assertArrayEquals(new int[]{0, 0, 0}, ChipMath.breakdown(-5));
        // The total is a long, so Integer.MAX_VALUE hundreds plus 10 plus 1 do not overflow.
        assertEquals(100L * Integer.MAX_VALUE + 11, ChipMath.value(Integer.MAX_VALUE, 1, 1));
    }

    @Test
    void valueCountsOnlyChips() {
        inventory.method_5447(0, new class_1799(CoreItems.FREE_SPIN_TICKET, 3));
        inventory.method_5447(5, new class_1799(CoreItems.CHIP_100, 2));
        inventory.method_5447(9, new class_1799(CoreItems.CHIP_1, 7));
        // 2 × 100 + 7 × 1 = 207; the three tickets count for nothing.
        assertEquals(207, Chips.value(player));
    }

    @Test
    void takeGivesChangeAndAShortWalletLosesNothing() {
        inventory.method_5447(3, new class_1799(CoreItems.CHIP_100, 1));
        // 101 is more than the single 100 chip, so the take fails and the inventory is left
        // unchanged.
        assertFalse(Chips.take(player, 101));
        assertEquals(List.of("1 Casino Chip (100)"), slots());
        assertTrue(Chips.take(player, 37));
        // Taking 37 uses up the 100 chip and returns 63 in change, as 6 tens and 3 ones.
        assertEquals(List.of("6 Casino Chip (10)", "3 Casino Chip (1)"), slots());
        assertTrue(Chips.take(player, 0));
        assertEquals(63, Chips.value(player));
    }

    @Test
    void giveUsesTheLargestChipsAndDropsWhatDoesNotFit() {
        Chips.give(player, 6_512);
        // 6512 gives 65 hundreds, stacked as 64 and 1, plus 1 ten and 2 ones.
        assertEquals(List.of("64 Casino Chip (100)", "1 Casino Chip (100)", "1 Casino Chip (10)", "2 Casino Chip (1)"), slots());
        // Every slot is filled, so the next gift has nowhere to go.
        for (int i = 0; i < inventory.method_5439(); i++) inventory.method_5447(i, new class_1799(CoreItems.LUCKY_SEVEN));
        Chips.give(player, 12);
        // The 12 chips that do not fit are dropped, as 1 ten and 2 ones.
        assertEquals("[1 Casino Chip (10), 2 Casino Chip (1)]", player.method_73183().dropped.toString());
    }

    @Test
    void compactRebuildsTheWallet() {
        inventory.method_5447(0, new class_1799(CoreItems.CHIP_1, 23));
        inventory.method_5447(1, new class_1799(CoreItems.CHIP_10, 10));
        Chips.compact(player);
        // 23 + 10 × 10 = 123 becomes 1 hundred, 2 tens and 3 ones.
        assertEquals(List.of("1 Casino Chip (100)", "2 Casino Chip (10)", "3 Casino Chip (1)"), slots());
    }
}
