/*
 * Base for the casino machine screens: it holds the bet, jackpot and free-spin count from the open
 * payload, sends player actions to the server and waits for a result or notice. Each send other
 * than CLOSE starts a 60-tick countdown that method_25393 runs down; update or onNotice stops it,
 * and running out shows a no-answer message. Subclasses build their widgets, call update from
 * onResult and override refused to bring controls back after a refusal or timeout. It also draws
 * the shared HUD and turns a result into a win, push or loss line.
 */
package net.jalnerel.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.jalnerel.CoreSounds;
import net.jalnerel.economy.Chips;
import net.jalnerel.item.CoreItems;
import net.jalnerel.network.CasinoActionPayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CasinoResultPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Shared behavior of every machine screen — balance, bet, waiting for the server. */
@Environment(EnvType.CLIENT)
public abstract class CasinoScreen extends class_437 {

    protected final CasinoOpenPayload data;
    protected int bet;
    protected long jackpot;
    protected int freeSpins;
    protected class_2561 message = class_2561.method_43473();
    /**
     * -1 means no request is outstanding; a positive value is the ticks left before the wait is
     * given up.
     */
    private int waiting = -1;

    protected CasinoScreen(String titleKey, CasinoOpenPayload data) {
        super(class_2561.method_43471(titleKey));
        this.data = data;
        // Starts at 10, clamped into the table limits: limits 1–500 give 10, 50–500 give 50, 1–5
        // give 5.
        this.bet = Math.max(data.minBet(), Math.min(10, data.maxBet()));
        this.jackpot = data.jackpot();
        this.freeSpins = data.freeSpins();
    }

    /**
     * Entry point for opening a machine: the CHOOSE id leads to the game picker, and any other id
     * goes to the CasinoScreens registry.
     */
    public static class_437 create(CasinoOpenPayload data) {
        return switch (data.game()) {
            case CasinoOpenPayload.CHOOSE -> new GameChoiceScreen(data);
            default -> CasinoScreens.create(data);
        };
    }

    public abstract void onResult(CasinoResultPayload result);

    /** The server said no. */
    public void onNotice(class_2561 notice) {
        this.waiting = -1;
        this.message = notice;
        refused();
    }

    protected void refused() {
    }

    @Override
    public void method_25393() {
        // Only a positive count is decremented, so -1 stays idle; from 60 it reaches 0 on the 60th
        // tick after sending, which clears it and reports no answer.
        if (waiting > 0 && --waiting == 0) {
            waiting = -1;
            message = class_2561.method_43471("jalnerel.casino.no_answer").method_27692(class_124.field_1061);
            refused();
        }
    }

    /**
     * Subclasses call this from onResult so the countdown stops and the jackpot and free spins
     * follow the server's values.
     */
    protected void update(CasinoResultPayload result) {
        this.waiting = -1;
        this.jackpot = result.jackpot();
        this.freeSpins = result.freeSpins();
    }

    protected void send(int action, int value, List<Integer> args) {
        ClientPlayNetworking.send(new CasinoActionPayload(data.pos(), data.entityId(), data.game(), action, value, args));
        // CLOSE expects no answer, so no timeout is started for it
        if (action != CasinoActionPayload.CLOSE) {
            waiting = 60;
        }
    }

    protected void sound(class_3414 event, float pitch) {
        if (field_22787 != null) {
            field_22787.method_1483().method_4873(class_1109.method_4757(event, pitch, 0.8f));
        }
    }

    protected long balance() {
        // Zero when there is no client or player, otherwise the chip value Chips.value counts for
        // the local player.
        return field_22787 == null || field_22787.field_1724 == null
                ? 0 : Chips.value(field_22787.field_1724);
    }

    /** Six bet step buttons, split into a minus and a plus group around the center. */
    protected List<class_4185> addBetButtons(int y) {
        int mid = field_22789 / 2;
        int[] steps = {-100, -10, -1, 1, 10, 100};
        List<class_4185> buttons = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            final int step = steps[i];
            // Buttons are 40 wide on a 44 step, with 36 extra before the plus group: -100 sits at
            // mid-150, -1 ends at mid-22 and +1 starts at mid+18, leaving the middle gap where
            // renderBet draws the bet at y+6.
            int x = mid - 150 + i * 44 + (i >= 3 ? 36 : 0);
            buttons.add(method_37063(class_4185.method_46430(
                    class_2561.method_43470((step > 0 ? "+" : "") + step),
                    button -> {
                        // Widened to long and clamped, so repeated +100 presses never overflow or
                        // leave the table limits; minBet wins if the limits are inverted.
                        bet = (int) Math.max(data.minBet(), Math.min((long) bet + step, data.maxBet()));
                        // Pitch follows the step, from 0.75 for -100 to 1.25 for +100.
                        sound(CoreSounds.CHIP_PLACE, 1f + step / 400f);
                    }).method_46434(x, y, 40, 20).method_46431()));
        }
        return buttons;
    }

    protected void renderBet(class_332 graphics, int y) {
        class_2561 betLine = class_2561.method_43469("jalnerel.casino.bet", bet).method_27692(class_124.field_1065);
        graphics.method_27534(field_22793, betLine, field_22789 / 2, y + 6, 0xFFFFFFFF);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);

        // HUD: title, balance, table limits
        graphics.method_27534(field_22793, field_22785.method_27661().method_27695(class_124.field_1065, class_124.field_1067),
                field_22789 / 2, 8, 0xFFFFFFFF);
        graphics.method_51427(new class_1799(CoreItems.CHIP_100),
                field_22789 - 70, 4);
        graphics.method_25303(field_22793, String.valueOf(balance()), field_22789 - 50, 9, 0xFFFFD700);
        graphics.method_27535(field_22793, class_2561.method_43469("jalnerel.casino.limits", data.minBet(), data.maxBet()),
                6, 9, 0xFFAAAAAA);

        // The status line sits 40 pixels above the bottom and stays empty until a notice, timeout
        // or result sets it.
        graphics.method_27534(field_22793, message, field_22789 / 2, field_22790 - 40, 0xFFFFFFFF);
    }

    protected class_2561 resultLine(CasinoResultPayload result) {
        // A jackpot beats every other case; after that the net gain decides: a bet of 10 paying 20
        // is a win showing 20, paying 10 is a push, and paying 5 or 0 is a loss showing 10. A bet
        // of 0 paying 0 also lands on the loss line.
        long net = result.payout() - result.bet();
        if (result.jackpotWon()) {
            return class_2561.method_43469("jalnerel.casino.jackpot_won", result.payout())
                    .method_27695(class_124.field_1065, class_124.field_1067);
        }
        if (net > 0) {
            return class_2561.method_43469("jalnerel.casino.won", result.payout()).method_27692(class_124.field_1060);
        }
        if (net == 0 && result.payout() > 0) {
            return class_2561.method_43471("jalnerel.casino.push").method_27692(class_124.field_1054);
        }
        return class_2561.method_43469("jalnerel.casino.lost", result.bet()).method_27692(class_124.field_1061);
    }

    /** Done and Esc both end here; the server hears it as CLOSE. */
    @Override
    public void method_25419() {
        // Sent before the parent closes; send sees CLOSE and starts no countdown.
        send(CasinoActionPayload.CLOSE, 0, List.of());
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing, so ticks keep running while the screen is
        // open, which the countdown and the reel animation need.
        return false;
    }
}
