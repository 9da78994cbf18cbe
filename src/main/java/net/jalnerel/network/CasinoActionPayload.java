/*
 * Carries a player's casino input from client to server: a block position, an entity id, a game,
 * an action code, a bet and a list of extra integers. write() and the private constructor handle
 * the fields in the same order. readInts and writeInts are also used by the open and result
 * payloads for their lists.
 */
package net.jalnerel.network;

import java.util.ArrayList;
import java.util.List;

import net.jalnerel.JalneRel;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CasinoActionPayload(class_2338 pos, int entityId, int game, int action, int bet, List<Integer> args) implements class_8710 {
    /**
     * Action codes carried in the action field.
     */
    public static final int SPIN = 0;
    public static final int FREE_SPIN = 1;
    public static final int DEAL = 2;
    public static final int HIT = 3;
    public static final int STAND = 4;
    public static final int DOUBLE = 5;
    public static final int CLOSE = 6;
    /**
     * Upper bound on list length, applied both when writing and when reading.
     */
    private static final int MAX_ARGS = 150;
    public static final class_8710.class_9154<CasinoActionPayload> TYPE = new class_8710.class_9154<>(JalneRel.id("casino_action"));
    public static final class_9139<class_2540, CasinoActionPayload> CODEC = class_8710.method_56484((value, buf) -> value.write(buf), buf -> new CasinoActionPayload(buf));

    private CasinoActionPayload(class_2540 buf) {
        // Arguments are evaluated left to right, which keeps this read order matching write().
        this(buf.method_10811(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), readInts(buf));
    }

    static List<Integer> readInts(class_2540 buf) {
        // A sender claiming 200 values yields only 150 read; the other 50 stay unread in the
        // buffer.
        int count = Math.min(buf.method_10816(), MAX_ARGS);
        ArrayList<Integer> values = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            values.add(buf.method_10816());
        }
        return values;
    }

    static void writeInts(class_2540 buf, List<Integer> values) {
        // A list of 200 is sent as count 150 followed by its first 150 entries, so the receiver
        // never gets more than MAX_ARGS.
        int count = Math.min(values.size(), MAX_ARGS);
        buf.method_10804(count);
        for (int i = 0; i < count; ++i) {
            buf.method_10804(values.get(i));
        }
    }

    private void write(class_2540 buf) {
        buf.method_10807(this.pos);
        buf.method_10804(this.entityId);
        buf.method_10804(this.game);
        buf.method_10804(this.action);
        buf.method_10804(this.bet);
        writeInts(buf, this.args);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
