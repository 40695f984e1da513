package com.google.android.gms.e;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.b.a.k;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game services' achievements (g) and leaderboards (i), with no server: what is
 * sent is kept in memory, and the screens are Intents that name the screen and the id asked for.
 */
public final class e_2 {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.e.ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.e.LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public static final Achievements g = new Achievements();
    public static final Leaderboards i = new Leaderboards();

    private static View popupView;

    /** Sets the view that sign-in popups would be shown over. */
    public static void a(k client, View view) {
        popupView = view;
    }

    public static final class Achievements {
        public final Map<String, Integer> steps = new HashMap<String, Integer>();
        public final Set<String> unlocked = new HashSet<String>();

        /** Increments an achievement by the given steps. */
        public void a(k client, String id, int stepsToAdd) {
            Integer old = steps.get(id);
            steps.put(id, (old == null ? 0 : old) + stepsToAdd);
        }

        /** Unlocks an achievement. */
        public void a(k client, String id) {
            unlocked.add(id);
        }

        /** The achievements screen. */
        public Intent a(k client) {
            return new Intent(ACTION_ACHIEVEMENTS);
        }
    }

    public static final class Leaderboards {
        /** The best score submitted to each leaderboard. */
        public final Map<String, Long> scores = new HashMap<String, Long>();

        /** Submits a score. */
        public void a(k client, String id, long score) {
            Long best = scores.get(id);
            if (best == null || score > best)
                scores.put(id, score);
        }

        /** The screen of one leaderboard. */
        public Intent a(k client, String id) {
            return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, id);
        }
    }
}
