/*
 * Shows the game picker when a machine opens with the CHOOSE id: one button per game registered in
 * CasinoScreens, in id order, each replacing this screen with that game's screen for the same
 * machine. It sends nothing itself, and its Done button closes it without the CLOSE action that
 * CasinoScreen sends.
 */
package net.jalnerel.client.screen;

import java.util.List;

import net.jalnerel.network.CasinoOpenPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** One button per registered game; each opens that machine's own screen. */
@Environment(EnvType.CLIENT)
public class GameChoiceScreen extends class_437 {

    private final CasinoOpenPayload data;

    public GameChoiceScreen(CasinoOpenPayload data) {
        super(class_2561.method_43471("jalnerel.casino.choose"));
        this.data = data;
    }

    @Override
    protected void method_25426() {
        List<CasinoScreens.Entry> games = CasinoScreens.games();
        // Buttons stack 24 pixels apart, centred on the middle: with 3 games they start at
        // height/2-36, height/2-12 and height/2+12.
        for (int i = 0; i < games.size(); i++) {
            final int game = games.get(i).game();
            // withGame swaps CHOOSE for the picked id, so CasinoScreen.create goes to the registry
            // instead of back to this picker.
            method_37063(class_4185.method_46430(games.get(i).name(), button -> field_22787.method_1507(
                    CasinoScreen.create(data.withGame(game))))
                    .method_46434(field_22789 / 2 - 75, field_22790 / 2 - 12 * games.size() + i * 24, 150, 20)
                    .method_46431());
        }
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(field_22789 / 2 - 50, field_22790 - 28, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // The title sits 26 pixels above the first button, using the same 12×count offset as the
        // buttons.
        graphics.method_27534(field_22793, field_22785.method_27661().method_27695(class_124.field_1065, class_124.field_1067),
                field_22789 / 2, field_22790 / 2 - 12 * CasinoScreens.games().size() - 26, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25421() {
        // Keeps the game running while the player chooses.
        return false;
    }
}
