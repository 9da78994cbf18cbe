/*
 * Sends payloads through the stub registry's transfer, which encodes and decodes them, and checks
 * what comes back. Server-to-client payloads must return equal, including a formatted chat
 * message. Client-to-server action lists are cut to 150 entries.
 */
package net.jalnerel.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.jalnerel.TestHost;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

class PayloadTest {
    @Test
    void serverPayloadsSurviveTheWire() {
        TestHost.start();
        // Edge values: negative ids, a large z and a long above the int range, 5_000_000_000.
        var open = new CasinoOpenPayload(new class_2338(-3, 64, 1_000_000), -1, CasinoOpenPayload.CHOOSE, 1, 500,
                5_000_000_000L, 2, List.of(5, 8, 15, 25, 50, 100), List.of(1, 0, 1, 2, 3, 5));
        // Records compare field by field, so equality means every field survived.
        assertEquals(open, PayloadTypeRegistry.playS2C().transfer(open));
        var result = new CasinoResultPayload(0, List.of(5, 5, 5), true, 10, 1510, 500, 0, -1, true);
        assertEquals(result, PayloadTypeRegistry.playS2C().transfer(result));

        // The message uses a translation key with a name and a number as arguments, plus two
        // formats.
        class_5250 message = class_2561.method_43469("jalnerel.casino.jackpot", class_2561.method_43470("Alex"), 1510)
                .method_27695(class_124.field_1065, class_124.field_1067);
        class_5250 copy = (class_5250) PayloadTypeRegistry.playS2C().transfer(new CasinoNoticePayload(message)).message();
        assertEquals("Alex hit the jackpot and won 1510 chips!", copy.getString());
        // The copy renders the same text and keeps its formatting.
        assertEquals(message.formatting, copy.formatting);
    }

    @Test
    void actionListsArriveCappedAt150() {
        TestHost.start();
        // 200 arguments, over the 150 that arrive.
        var action = new CasinoActionPayload(new class_2338(1, 2, 3), -1, 0, CasinoActionPayload.SPIN, 25,
                Collections.nCopies(200, 7));
        CasinoActionPayload copy = PayloadTypeRegistry.playC2S().transfer(action);
        assertEquals(Collections.nCopies(150, 7), copy.args());
        // The other fields arrive unchanged, with the SPIN action checked as 0.
        assertEquals(List.of(action.pos(), -1, 0, 0, 25), List.of(copy.pos(), copy.entityId(), copy.game(), copy.action(), copy.bet()));
    }
}
