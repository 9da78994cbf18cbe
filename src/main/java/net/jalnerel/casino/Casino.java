package net.jalnerel.casino;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.jalnerel.CoreUtil;
import net.jalnerel.economy.Chips;
import net.jalnerel.network.CasinoActionPayload;
import net.jalnerel.network.CasinoNoticePayload;
import net.jalnerel.network.CasinoOpenPayload;
import net.jalnerel.network.CasinoResultPayload;
import net.jalnerel.network.CoreNetworking;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The game framework the casino UI stands on: dispatch, payouts, the persistent
 * jackpot, player stats and wager events.
 *
 * <p>The slot machine is the reference game. A new game is a
 * {@link CasinoGame} registered under its mode id; its actions are only accepted
 * where a {@link CasinoTable} gate allows them.
 */
public final class Casino {
    private Casino() {
    }

    /** Fired whenever anything is wagered: when a game takes the bet. */
    @FunctionalInterface
    public interface Wager {
        void onWager(class_3222 player, long amount);
    }

    /** Fired whenever a wager is settled, with its payout. */
    @FunctionalInterface
    public interface Played {
        void onPlayed(class_3222 player, String game, long bet, long payout, boolean jackpot);
    }

    public static final String SLOTS = "slots";

    /**
     * One shared Random serves every spin of every player.
     */
    private static final Random RANDOM = new Random();
    /**
     * Concurrent collections let registration run while actions dispatch; a second registerGame
     * for the same id replaces the first.
     */
    private static final Map<Integer, CasinoGame> GAMES = new ConcurrentHashMap<>();
    private static final List<CasinoTable> TABLES = new CopyOnWriteArrayList<>();
    private static final List<CasinoModifiers> MODIFIERS = new CopyOnWriteArrayList<>();

    /** Notifies listeners of every wager. */
    public static final Event<Wager> WAGER = EventFactory.createArrayBacked(Wager.class,
            listeners -> (player, amount) -> {
                for (Wager listener : listeners) {
                    listener.onWager(player, amount);
                }
            });
    /** Notifies listeners once per settled wager. */
    public static final Event<Played> PLAYED = EventFactory.createArrayBacked(Played.class,
            listeners -> (player, game, bet, payout, jackpot) -> {
                for (Played listener : listeners) {
                    listener.onPlayed(player, game, bet, payout, jackpot);
                }
            });

    /** Registers a game handler for a mode id clients send with their actions. */
    public static void registerGame(int game, CasinoGame handler) {
        GAMES.put(game, handler);
    }

    /** Whether a game handler is registered for this mode id. */
    public static boolean hasGame(int game) {
        return GAMES.containsKey(game);
    }

    /** Gates where the casino UI may be used. A game needs at least one accepting gate. */
    public static void registerTable(CasinoTable table) {
        TABLES.add(table);
    }

    /** Registers payout and jackpot modifiers. */
    public static void registerModifiers(CasinoModifiers modifiers) {
        MODIFIERS.add(modifiers);
    }

    /** Opens a game's UI at a device: the client shows it and play starts server-side. */
    public static void open(class_3222 player, class_2338 pos, int entityId, int game) {
        var config = CasinoConfig.get();
        CasinoSavedData data = CasinoSavedData.get(player.method_51469().method_8503());
        CoreNetworking.send(player, new CasinoOpenPayload(pos, entityId, game,
                config.minBet, config.maxBet, data.jackpot(), data.stats(player.method_5667()).freeSpins,
                ints(config.slotTriple), ints(config.slotPair)));
        CasinoGame handler = GAMES.get(game);
        if (handler != null) handler.onOpen(player);
    }

    public static List<Integer> ints(int[] values) {
        List<Integer> list = new ArrayList<>(values.length);
        for (int value : values) list.add(value);
        return list;
    }

    /** The single per-action gate every game handler is built on. */
    public static void onAction(class_3222 player, CasinoActionPayload action) {
        if (action.action() == CasinoActionPayload.CLOSE) {
            // Closing reaches every registered game, not only action.game(), and skips the table
            // gates.
            GAMES.values().forEach(game -> game.onClose(player));
            return;
        }
        CasinoGame handler = GAMES.get(action.game());
        // Actions for an unregistered mode id are dropped without a notice.
        if (handler == null) return;
        // No gate may object; at least one must allow.
        boolean allowed = false;
        // A FALSE stops at once with no notice; with no tables registered nothing is allowed and
        // the player always sees the too-far notice.
        for (CasinoTable table : TABLES) {
            TriState decision = table.check(player, action);
            if (decision == TriState.FALSE) return;
            if (decision == TriState.TRUE) allowed = true;
        }
        if (!allowed) {
            notice(player, CoreUtil.tr("jalnerel.casino.too_far").method_27692(class_124.field_1061));
            return;
        }
        handler.onAction(player, action);
    }

    /** The wager a client sent, held to the configured limits. */
    public static long clampBet(long bet) {
        var config = CasinoConfig.get();
        // Relies on validate keeping minBet <= maxBet; with limits 1..500 a request of 10000
        // becomes 500 and 0 becomes 1.
        return Math.clamp(bet, config.minBet, config.maxBet);
    }

    /** Pays a bet or flashes a notice. Returns whether the chips were there. */
    public static boolean pay(class_3222 player, long amount) {
        // On failure no chips are taken and the missing amount is shown in red.
        if (Chips.take(player, amount)) return true;
        notice(player, CoreUtil.tr("jalnerel.casino.not_enough", amount)
                .method_27692(class_124.field_1061));
        return false;
    }

    public static void notice(class_3222 player, class_2561 message) {
        // Shown both in the action bar and, through the payload, inside the open casino UI.
        player.method_43502(message, true); // actionbar
        CoreNetworking.send(player, new CasinoNoticePayload(message));
    }

    /**
     * Reports a wager to the {@link #WAGER} listeners. Games call this when they
     * take a bet.
     */
    public static void wager(class_3222 player, long amount) {
        WAGER.invoker().onWager(player, amount);
    }

    /** Pays out and records an outcome; notifies {@link #PLAYED} once. */
    public static void finish(class_3222 player, String game, long bet, long payout, boolean jackpot) {
        // Chips are given before stats and listeners run, so PLAYED listeners see the settled
        // balance.
        if (payout > 0) Chips.give(player, payout);
        CasinoSavedData.get(player.method_51469().method_8503()).stats(player.method_5667()).record(game, bet, payout);
        PLAYED.invoker().onPlayed(player, game, bet, payout, jackpot);
    }

    /** Applies payout multipliers to a payout: only the win beyond the stake is amplified. */
    public static long boosted(class_3222 player, long bet, long payout) {
        // Bet 10, payout 50, multiplier 1.5: 10 + round(40 * 1.5) = 70. A payout of 10 or less is
        // returned as is.
        if (payout <= bet) return payout; // losses and breakeven stand untouched
        return bet + Math.round((payout - bet) * payoutMultiplier(player));
    }

    public static double payoutMultiplier(class_3222 player) {
        double multiplier = 1.0;
        // Modifiers multiply: 1.5 and 2.0 give 3.0; with none registered the result is 1.0.
        for (CasinoModifiers modifier : MODIFIERS) multiplier *= modifier.payoutMultiplier(player);
        return multiplier;
    }

    public static double jackpotMultiplier(class_3222 player) {
        double multiplier = 1.0;
        for (CasinoModifiers modifier : MODIFIERS) multiplier *= modifier.jackpotMultiplier(player);
        return multiplier;
    }

    public static int jackpotBonus(class_3222 player) {
        int bonus = 0;
        // Bonuses add up, unlike the multipliers.
        for (CasinoModifiers modifier : MODIFIERS) bonus += modifier.jackpotBonus(player);
        return bonus;
    }

    public static void onDisconnect(class_3222 player) {
        GAMES.values().forEach(game -> game.onClose(player));
    }

    /** Closes every player's games when the server stops. */
    public static void onServerStopping(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) onDisconnect(player);
    }

    /** Registers the slot machine as game 0; action 1 plays a free spin. */
    public static void registerSlots() {
        // Any action other than FREE_SPIN, including SPIN, is a paid spin at the requested bet.
        registerGame(CasinoOpenPayload.SLOTS, (player, action) ->
                spinSlots(player, action.bet(), action.action() == CasinoActionPayload.FREE_SPIN));
    }

    public static void spinSlots(class_3222 player, int requestedBet, boolean free) {
        var config = CasinoConfig.get();
        CasinoSavedData data = CasinoSavedData.get(player.method_51469().method_8503());
        CasinoStats stats = data.stats(player.method_5667());
        long bet;
        if (free) {
            // A free spin takes no chips, fires no WAGER and adds nothing to the pot.
            if (stats.freeSpins <= 0) return;
            stats.freeSpins--;
            bet = config.freeSpinBet;
        } else {
            bet = clampBet(requestedBet);
            if (!pay(player, bet)) return;
            // Only paid spins grow the jackpot.
            data.setJackpot(data.jackpot() + Math.round(bet * config.jackpotShare * jackpotMultiplier(player)));
            wager(player, bet);
        }
        int[] reels = SlotMath.spin(RANDOM, config.slotWeights);
        // The line win is bet times the table multiplier, then boosted; a free spin uses the
        // configured stake as its bet.
        long payout = boosted(player, bet, bet * SlotMath.multiplier(reels, config.slotTriple, config.slotPair));
        boolean jackpot = SlotMath.isJackpot(reels);
        if (jackpot) {
            // The pot is read before the reset, so the winner gets the full pot plus bonuses on
            // top of the line win.
            long won = data.jackpot() + jackpotBonus(player);
            payout += won;
            data.setJackpot(config.jackpotSeed);
            player.method_51469().method_8503().method_3760().method_43514(
                    CoreUtil.tr("jalnerel.casino.jackpot", player.method_5476(), won)
                            .method_27695(class_124.field_1065, class_124.field_1067), false);
        }
        // Free spins are recorded with bet 0, so their whole payout counts as net win in the
        // stats.
        finish(player, SLOTS, free ? 0 : bet, payout, jackpot);
        // Carries the pot after any reset and the remaining free spins so the UI stays in step.
        CoreNetworking.send(player, new CasinoResultPayload(CasinoOpenPayload.SLOTS,
                ints(reels), true, bet, payout, data.jackpot(), stats.freeSpins,
                -1, jackpot));
    }
}
