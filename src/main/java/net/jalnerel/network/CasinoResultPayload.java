/*
 * Reports a game step from server to client: a list of values, whether the round finished, the
 * bet, payout and jackpot as longs, free spins, an outcome code and whether the jackpot was won.
 * write() and the private constructor must keep the same field order and types; swapping finished
 * and bet would misread every later field.
 */
package net.jalnerel.network;

import java.util.List;

import net.jalnerel.JalneRel;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CasinoResultPayload(int game, List<Integer> values, boolean finished, long bet, long payout, long jackpot, int freeSpins, int outcome, boolean jackpotWon) implements class_8710 {
    /**
     * Values carried inside the values list; SEPARATOR is written as a plain var-int like any
     * other entry.
     */
    public static final int SEPARATOR = -1;
    public static final int HIDDEN = 52;
    public static final class_8710.class_9154<CasinoResultPayload> TYPE = new class_8710.class_9154<>(JalneRel.id("casino_result"));
    public static final class_9139<class_2540, CasinoResultPayload> CODEC = class_8710.method_56484((value, buf) -> value.write(buf), buf -> new CasinoResultPayload(buf));

    private CasinoResultPayload(class_2540 buf) {
        // The values list goes through the capped readInts, so at most 150 values arrive.
        this(buf.method_10816(), CasinoActionPayload.readInts(buf), buf.readBoolean(), buf.method_10792(), buf.method_10792(), buf.method_10792(), buf.method_10816(), buf.method_10816(), buf.readBoolean());
    }

    private void write(class_2540 buf) {
        buf.method_10804(this.game);
        CasinoActionPayload.writeInts(buf, this.values);
        buf.method_52964(this.finished);
        buf.method_10791(this.bet);
        buf.method_10791(this.payout);
        buf.method_10791(this.jackpot);
        buf.method_10804(this.freeSpins);
        buf.method_10804(this.outcome);
        buf.method_52964(this.jackpotWon);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
