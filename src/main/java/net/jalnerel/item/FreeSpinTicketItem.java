/*
 * Adds one free spin to the user's stored casino stats when the item is used, takes one from the
 * stack in that hand, and shows a translated message. This happens only for a server player; on
 * the client nothing changes, though both sides return the same result.
 */
package net.jalnerel.item;

import net.jalnerel.CoreUtil;
import net.jalnerel.casino.CasinoSavedData;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class FreeSpinTicketItem extends class_1792 {
    public FreeSpinTicketItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (player instanceof class_3222 serverPlayer) {
            // Stats are looked up by the player's UUID in server-held data, so the count lives
            // with that data rather than on the item.
            CasinoSavedData.get(serverPlayer.method_51469().method_8503()).stats(player.method_5667()).freeSpins++;
            player.method_5998(hand).method_57008(1, player);
            serverPlayer.method_43502(CoreUtil.tr("jalnerel.free_spin_ticket.used").method_27692(class_124.field_1065), true);
        }
        return class_1269.field_5812;
    }
}
