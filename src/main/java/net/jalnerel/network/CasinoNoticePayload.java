/*
 * Sends one text message from server to client. Its codec maps an existing text codec onto the
 * record, typed on class_9129 where the other payloads here use class_2540, so no hand-written
 * read or write is needed.
 */
package net.jalnerel.network;

import net.jalnerel.JalneRel;
import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CasinoNoticePayload(class_2561 message) implements class_8710 {
    public static final class_8710.class_9154<CasinoNoticePayload> TYPE = new class_8710.class_9154<>(JalneRel.id("casino_notice"));
    public static final class_9139<class_9129, CasinoNoticePayload> CODEC = class_8824.field_49666.method_56432(CasinoNoticePayload::new, CasinoNoticePayload::message);

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
