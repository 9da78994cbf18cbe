package net.jalnerel.block;

import net.jalnerel.casino.Casino;
import net.jalnerel.network.CasinoActionPayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** The block that opens the casino: using it lets the player choose a game. */
public class CasinoTableBlock extends class_2248 {
    /** Actions are accepted within 8 blocks of the table's centre. */
    private static final double REACH_SQUARED = 8 * 8;

    public CasinoTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server side opens the casino; the client side still reports the use as handled.
        if (player instanceof class_3222 serverPlayer) {
            // Opens the game choice rather than a game.
            Casino.open(serverPlayer, pos, -1, CasinoOpenPayload.CHOOSE);
        }
        return class_1269.field_5812;
    }

    /**
     * The table's gate: TRUE at a casino table in reach, DEFAULT otherwise so other mods' gates can
     * still allow their own devices.
     */
    public static TriState check(class_3222 player, CasinoActionPayload action) {
        // The block is read at the action's position, so a table that was broken or replaced fails
        // the check.
        boolean table = player.method_51469().method_8320(action.pos()).method_27852(CoreBlocks.CASINO_TABLE);
        // Squared distance to the block centre against 64. A player at x 10.5 next to the table at
        // x 2 is 8 blocks out along x and 0.5 up: 64.25, so DEFAULT.
        return table && player.method_5707(action.pos().method_46558()) <= REACH_SQUARED ? TriState.TRUE : TriState.DEFAULT;
    }
}
