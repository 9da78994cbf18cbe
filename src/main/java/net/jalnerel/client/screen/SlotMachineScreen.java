/*
 * Plays the slot machine: the spin or free-spin button sends a request and disables itself, the
 * server's result arrives through onResult, and method_25393 then animates the three reels for 40
 * ticks, stopping them one by one on the server's symbols before showing the outcome. spin is -1
 * when idle and counts ticks while animating, and pending holds the result until the last reel
 * stops. updateButtons keeps both buttons off during a spin, and refused turns them back on after
 * a refusal or timeout. Rendering draws the jackpot, the reels, the bet and a paytable built from
 * this machine's payouts.
 */
package net.jalnerel.client.screen;

import java.util.List;
import java.util.Random;

import net.jalnerel.CoreSounds;
import net.jalnerel.casino.SlotMath;
import net.jalnerel.item.CoreItems;
import net.jalnerel.network.CasinoActionPayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CasinoResultPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4185;

/** Three animated reels; the server rolls, we only spin for 40 ticks and stop on them. */
@Environment(EnvType.CLIENT)
public class SlotMachineScreen extends CasinoScreen {

    /**
     * Tick on which each reel stops: the first at 20, the second at 30 and the third at 40, which
     * also ends the spin.
     */
    private static final int[] STOP = {20, 30, 40};

    /**
     * Feeds only the passing symbols shown while a reel turns; the symbols the reels land on come
     * from the server.
     */
    private final Random random = new Random();
    /**
     * The reels start on seven.
     */
    private final int[] reels = {SlotMath.SEVEN, SlotMath.SEVEN, SlotMath.SEVEN};
    private CasinoResultPayload pending;
    private int spin = -1;
    private class_4185 spinButton;
    private class_4185 freeButton;

    public SlotMachineScreen(CasinoOpenPayload data) {
        super("jalnerel.casino.slots", data);
    }

    /**
     * Maps a symbol id to the item drawn for it; SEVEN and any id not listed show the lucky seven.
     */
    static class_1799 symbol(int symbol) {
        return switch (symbol) {
            case SlotMath.BERRY -> new class_1799(class_1802.field_16998);
            case SlotMath.MELON -> new class_1799(class_1802.field_8497);
            case SlotMath.BELL -> new class_1799(class_1802.field_16315);
            case SlotMath.CHIP -> new class_1799(CoreItems.CHIP_10);
            case SlotMath.DIAMOND -> new class_1799(class_1802.field_8477);
            default -> new class_1799(CoreItems.LUCKY_SEVEN);
        };
    }

    @Override
    protected void method_25426() {
        int mid = field_22789 / 2;
        addBetButtons(field_22790 / 2 + 30);

        spinButton = method_37063(class_4185.method_46430(
                class_2561.method_43471("jalnerel.casino.spin").method_27692(class_124.field_1065),
                button -> {
                    send(CasinoActionPayload.SPIN, bet, List.of());
                    // Disabled at once so a second press cannot send another spin while waiting;
                    // updateButtons turns it back on.
                    spinButton.field_22763 = false;
                }).method_46434(mid - 104, field_22790 / 2 + 56, 100, 20).method_46431());
        freeButton = method_37063(class_4185.method_46430(
                class_2561.method_43469("jalnerel.casino.free_spin", freeSpins),
                button -> {
                    send(CasinoActionPayload.FREE_SPIN, 0, List.of());
                    freeButton.field_22763 = false;
                }).method_46434(mid + 4, field_22790 / 2 + 56, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
                .method_46434(mid - 50, field_22790 - 28, 100, 20).method_46431());
        updateButtons();
    }

    private void updateButtons() {
        // Guards calls that come before method_25426 has created the buttons.
        if (spinButton == null) {
            return;
        }
        spinButton.field_22763 = spin < 0;
        // The free spin button needs an idle machine and at least one free spin left; its label is
        // refreshed with the current count.
        freeButton.field_22763 = spin < 0 && freeSpins > 0;
        freeButton.method_25355(class_2561.method_43469("jalnerel.casino.free_spin", freeSpins));
    }

    @Override
    public void onResult(CasinoResultPayload result) {
        update(result);
        pending = result;
        // Starting at 0 begins the animation on the next tick; update has already cleared the
        // server wait.
        spin = 0;
        message = class_2561.method_43473();
        sound(CoreSounds.SLOT_SPIN, 1f);
        updateButtons();
    }

    @Override
    protected void refused() {
        updateButtons();
    }

    @Override
    public void method_25393() {
        super.method_25393();
        if (spin < 0 || pending == null) {
            return;
        }
        spin++;
        for (int i = 0; i < SlotMath.REELS; i++) {
            // Before its stop tick a reel shows a random symbol on every even tick, so reel 0
            // changes 9 times (ticks 2 to 18), reel 1 14 times and reel 2 19 times.
            if (spin < STOP[i]) {
                if (spin % 2 == 0) {
                    reels[i] = random.nextInt(SlotMath.SYMBOLS);
                }
            } else if (spin == STOP[i]) {
                reels[i] = pending.values().get(i);
                // The stop sounds rise in pitch from reel to reel: 0.9, 1.0, 1.1.
                sound(CoreSounds.SLOT_STOP, 0.9f + i * 0.1f);
            }
        }
        // A spin sound plays on ticks 6, 12 and so on up to 36, stopping once the last reel is
        // down.
        if (spin % 6 == 0 && spin < STOP[2]) {
            sound(CoreSounds.SLOT_SPIN, 1.2f);
        }
        // On tick 40 the result line is shown, a jackpot or a payout above the bet gets its own
        // sound, and clearing spin and pending lets updateButtons turn the controls back on.
        if (spin >= STOP[2]) {
            message = resultLine(pending);
            if (pending.jackpotWon()) {
                sound(class_3417.field_15195, 1f);
            } else if (pending.payout() > pending.bet()) {
                sound(CoreSounds.CASINO_WIN, 1f);
            }
            spin = -1;
            pending = null;
            updateButtons();
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        int mid = field_22789 / 2;
        int top = field_22790 / 2 - 84;

        // jackpot display
        graphics.method_27534(field_22793,
                class_2561.method_43469("jalnerel.casino.jackpot_label", jackpot)
                        .method_27695(class_124.field_1065, class_124.field_1067),
                mid, top - 14, 0xFFFFFFFF);

        // machine body
        graphics.method_25294(mid - 82, top - 2, mid + 82, top + 50, 0xFFE8B020);
        graphics.method_25294(mid - 80, top, mid + 80, top + 48, 0xFF1A1A1A);
        for (int i = 0; i < SlotMath.REELS; i++) {
            // Reels are 48 wide on a 52 step, filling mid-76 to mid+76 inside the 160-wide dark
            // panel.
            int x = mid - 76 + i * 52;
            graphics.method_25294(x, top + 4, x + 48, top + 44, 0xFFF2F2F2);
            graphics.method_51448().pushMatrix();
            graphics.method_51448().translate(x + 8, top + 8);
            // A 16-pixel item at double scale is 32 pixels, so the offset of 8 centres it across
            // the 48-wide reel.
            graphics.method_51448().scale(2f, 2f);
            graphics.method_51427(symbol(reels[i]), 0, 0);
            graphics.method_51448().popMatrix();
        }

        renderBet(graphics, field_22790 / 2 + 6);

        // paytable drawn from the real payouts of this machine
        int y = top + 54;
        // Symbols 5 down to 0 fill a 3×2 grid, with 5, 4 and 3 on the first row and 2, 1 and 0 on
        // the second, in columns 104 pixels apart.
        for (int s = 5; s >= 0; s--) {
            int column = (5 - s) % 3;
            int row = (5 - s) / 3;
            int x = mid - 150 + column * 104;
            graphics.method_51427(symbol(s), x, y + row * 18 - 4);
            // Triple and pair payouts are indexed by symbol id; the pair part is left out when its
            // payout is 0 or less, and SEVEN's entry also notes the jackpot.
            String pays = "3× ×" + data.slotTriple().get(s)
                    + (data.slotPair().get(s) > 0 ? "  2× ×" + data.slotPair().get(s) : "");
            graphics.method_25303(field_22793, s == SlotMath.SEVEN ? pays + " + JP" : pays,
                    x + 18, y + row * 18, 0xFFCCCCCC);
        }
    }
}
