package net.jalnerel.casino;

import net.jalnerel.network.CasinoActionPayload;
import net.minecraft.class_3222;

/**
 * A casino game run on the server, dispatched by its mode id.
 */
public interface CasinoGame {
    /**
     * Runs only after the table gates allowed the action.
     */
    void onAction(class_3222 player, CasinoActionPayload action);

    default void onOpen(class_3222 player) {
    }

    /**
     * Called for every game on close, disconnect and server stop, whether or not it was opened.
     */
    default void onClose(class_3222 player) {
    }
}
