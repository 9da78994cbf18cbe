/*
 * Holds one player's totals: chips wagered and won, the biggest net win, plays per game, the
 * latest results and banked free spins. All of these go through CODEC, which fills missing fields
 * with zeros or empty collections. record() folds one settled wager into the totals. Callers
 * change freeSpins directly.
 */
package net.jalnerel.casino;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One player's casino statistics. */
public final class CasinoStats {
    /**
     * Cap on the recent list. record() trims older entries beyond it.
     */
    public static final int RECENT = 10;

    /**
     * Every field is optional, so partial saves decode with defaults. The getters pass immutable
     * copies of the collections.
     */
    public static final Codec<CasinoStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.optionalFieldOf("wagered", 0L).forGetter(s -> s.wagered),
            Codec.LONG.optionalFieldOf("won", 0L).forGetter(s -> s.won),
            Codec.LONG.optionalFieldOf("biggest", 0L).forGetter(s -> s.biggest),
            Codec.unboundedMap(Codec.STRING, Codec.INT).optionalFieldOf("games", Map.of())
                    .forGetter(s -> Map.copyOf(s.games)),
            Codec.STRING.listOf().optionalFieldOf("recent", List.of())
                    .forGetter(s -> List.copyOf(s.recent)),
            Codec.INT.optionalFieldOf("free_spins", 0)
                    .forGetter(s -> s.freeSpins)
    ).apply(instance, (wagered, won, biggest, games, recent, freeSpins) ->
            new CasinoStats(wagered, won, biggest, games, recent, freeSpins)));

    /**
     * Sum of stakes. Casino records free spins with bet 0, so they add nothing here.
     */
    public long wagered;
    /**
     * Sum of gross payouts, stake included.
     */
    public long won;
    /** Biggest single net win so far. */
    public long biggest;
    /** Plays per game name. */
    public final Map<String, Integer> games;
    /** Oldest first: the last {@link #RECENT} "game:net" entries. */
    public final List<String> recent;
    /** Free spins available, played at the config's fixed stake. */
    public int freeSpins;

    public CasinoStats() {
        this(0, 0, 0, Map.of(), List.of(), 0);
    }

    /**
     * The collections are copied into mutable ones because the decoded or default values may be
     * immutable and record() changes them.
     */
    private CasinoStats(long wagered, long won, long biggest,
                        Map<String, Integer> games, List<String> recent, int freeSpins) {
        this.wagered = wagered;
        this.won = won;
        this.biggest = biggest;
        this.games = new HashMap<>(games);
        this.recent = new ArrayList<>(recent);
        this.freeSpins = freeSpins;
    }

    /**
     * Example: bet 10 and payout 30 add 10 to wagered and 30 to won, lift biggest to at least 20,
     * and append "slots:20". A losing bet of 10 appends "slots:-10" and leaves biggest as it was.
     */
    public void record(String game, long bet, long payout) {
        wagered += bet;
        won += payout;
        biggest = Math.max(biggest, payout - bet);
        // Starts a new game name at 1 play.
        games.merge(game, 1, Integer::sum);
        // Appends first, then trims from the front, keeping at most RECENT entries with the oldest
        // first.
        recent.add(game + ":" + (payout - bet));
        while (recent.size() > RECENT) recent.removeFirst();
    }

}
