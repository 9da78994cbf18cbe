/*
 * Tells the client to open a casino screen for a block position and entity, with the game, bet
 * limits, jackpot, free-spin count and two integer lists. Fields are written in declaration order
 * and the private constructor reads them back in that same order. Both lists go through
 * CasinoActionPayload's capped helpers, so each holds at most 150 entries.
 */
package net.jalnerel.network;

import java.util.List;

import net.jalnerel.JalneRel;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CasinoOpenPayload(class_2338 pos, int entityId, int game, int minBet, int maxBet, long jackpot, int freeSpins, List<Integer> slotTriple, List<Integer> slotPair) implements class_8710 {
    public static final int SLOTS = 0;
    public static final int ROULETTE = 1;
    public static final int BLACKJACK = 2;
    /**
     * Game value sent when no game is fixed yet; withGame can replace it later.
     */
    public static final int CHOOSE = -1;
    public static final class_8710.class_9154<CasinoOpenPayload> TYPE = new class_8710.class_9154<>(JalneRel.id("casino_open"));
    public static final class_9139<class_2540, CasinoOpenPayload> CODEC = class_8710.method_56484((value, buf) -> value.write(buf), buf -> new CasinoOpenPayload(buf));

    private CasinoOpenPayload(class_2540 buf) {
        // jackpot is read as a long while the other numbers are ints, mirroring write().
        this(buf.method_10811(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10816(), buf.method_10792(), buf.method_10816(), CasinoActionPayload.readInts(buf), CasinoActionPayload.readInts(buf));
    }

    private void write(class_2540 buf) {
        buf.method_10807(this.pos);
        buf.method_10804(this.entityId);
        buf.method_10804(this.game);
        buf.method_10804(this.minBet);
        buf.method_10804(this.maxBet);
        buf.method_10791(this.jackpot);
        buf.method_10804(this.freeSpins);
        CasinoActionPayload.writeInts(buf, this.slotTriple);
        CasinoActionPayload.writeInts(buf, this.slotPair);
    }

    public CasinoOpenPayload withGame(int newGame) {
        // Copies every field except game; the two lists are passed on as the same references.
        return new CasinoOpenPayload(this.pos, this.entityId, newGame, this.minBet, this.maxBet, this.jackpot, this.freeSpins, this.slotTriple, this.slotPair);
    }

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
