package net.jalnerel.casino;

import net.jalnerel.network.CasinoActionPayload;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_3222;

/**
 * A gate on casino actions. Return {@link TriState#DEFAULT}
 * for actions outside your responsibility so another gate can allow them.
 */
@FunctionalInterface
public interface CasinoTable {
    /**
     * TRUE allows unless another gate returns FALSE; FALSE vetoes silently; DEFAULT abstains.
     */
    TriState check(class_3222 player, CasinoActionPayload action);
}
