/*
 * Wires up the client side at startup: the dice slime's model layer and renderer, the slot machine
 * entry in CasinoScreens, and three packet receivers. An open packet builds a CasinoScreen from
 * its payload and hands it to the client. Result and notice packets go only to the screen held in
 * the client's field_1755, and only when that screen is a CasinoScreen.
 */
package net.jalnerel.client;

import net.jalnerel.client.render.DiceSlimeModel;
import net.jalnerel.client.render.DiceSlimeRenderer;
import net.jalnerel.client.screen.CasinoScreen;
import net.jalnerel.client.screen.CasinoScreens;
import net.jalnerel.client.screen.SlotMachineScreen;
import net.jalnerel.entity.CoreEntities;
import net.jalnerel.network.CasinoNoticePayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CasinoResultPayload;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Registers the client-side half of JalneRel: renderers, screens, packets. */
@Environment(EnvType.CLIENT)
public final class JalneRelClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // DiceSlimeModel::createLayer is passed as a method reference, so it is not called here.
        EntityModelLayerRegistry.registerModelLayer(DiceSlimeModel.LAYER, DiceSlimeModel::createLayer);
        EntityRendererRegistry.register(CoreEntities.DICE_SLIME, DiceSlimeRenderer::new);

        // Maps the SLOTS id from CasinoOpenPayload to a title and to SlotMachineScreen's
        // constructor, which CasinoScreen.create can then use when an open payload names that id.
        CasinoScreens.register(CasinoOpenPayload.SLOTS, class_2561.method_43471("jalnerel.casino.slots"),
                SlotMachineScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(CasinoOpenPayload.TYPE, (payload, context) ->
                context.client().method_1507(CasinoScreen.create(payload)));
        // If the player has closed the casino, or another screen is showing when the result
        // arrives, the instanceof check fails and the payload is dropped without an error.
        ClientPlayNetworking.registerGlobalReceiver(CasinoResultPayload.TYPE, (payload, context) -> {
            class_437 screen = context.client().field_1755;
            if (screen instanceof CasinoScreen casino) {
                casino.onResult(payload);
            }
        });
        // Filters the same way as results, but only the notice's message field is passed on.
        ClientPlayNetworking.registerGlobalReceiver(CasinoNoticePayload.TYPE, (payload, context) -> {
            class_437 screen = context.client().field_1755;
            if (screen instanceof CasinoScreen casino) {
                casino.onNotice(payload.message());
            }
        });
    }
}
