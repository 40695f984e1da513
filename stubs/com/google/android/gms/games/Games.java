package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game services' achievements and leaderboards, with no server: what is
 * sent is kept in memory, and the screens are Intents that name the screen and the id asked for.
 */
public final class Games {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private static View popupView;

    /** Sets the view that sign-in popups would be shown over. */
    public static void setViewForPopups(GoogleApiClient client, View view) {
        popupView = view;
    }

    public static final class AchievementsApi {
        public final Map<String, Integer> steps = new HashMap<String, Integer>();
        public final Set<String> unlocked = new HashSet<String>();

        /** Increments an achievement by the given steps. */
        public void increment(GoogleApiClient client, String id, int stepsToAdd) {
            Integer old = steps.get(id);
            steps.put(id, (old == null ? 0 : old) + stepsToAdd);
        }

        /** Unlocks an achievement. */
        public void unlock(GoogleApiClient client, String id) {
            unlocked.add(id);
        }

        /** The achievements screen. */
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_ACHIEVEMENTS);
        }
    }

    public static final class LeaderboardsApi {
        /** The best score submitted to each leaderboard. */
        public final Map<String, Long> scores = new HashMap<String, Long>();

        /** Submits a score. */
        public void submitScore(GoogleApiClient client, String id, long score) {
            Long best = scores.get(id);
            if (best == null || score > best)
                scores.put(id, score);
        }

        /** The screen of one leaderboard. */
        public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
            return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, id);
        }
    }
}
