/*
 * Robolectric tests for the home screen, each driving a fully set-up MainActivity. They cover the
 * slide pager and its arrows, the sound toggle, dealing a board for Play, and the intents from the
 * menu buttons. They also cover a rate prompt counted across launches, Games sign-in before the
 * leaderboard or achievements screens open, the score submission, and the exit round-trip through
 * ExitActivity. Stored preferences carry over between the open() calls within one test, so the
 * launch counts build up.
 */
package com.renlazo.connectingdots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.games.Games;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open() {
        // setup() runs the whole lifecycle through to a visible activity, so each call counts as
        // one launch.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pagerHasFiveSlidesNextWrapsPreviousStopsAndArrowsFollow() {
        MainActivity home = open();
        assertEquals(5, home.viewPager.getAdapter().getCount());
        assertFalse(home.previousArrow.isEnabled());

        // The click handlers sit on the arrows' parent views, so clicks go to the parents while
        // enabled state is read from the arrows.
        View previousArrow = (View) home.previousArrow.getParent(), nextArrow = (View) home.nextArrow.getParent();
        // Going back from the first slide does nothing, because previous does not wrap.
        previousArrow.performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
        home.next(null);
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(home.previousArrow.isEnabled());
        for (int i = 0; i < 3; i++)
            home.next(null);
        assertEquals(4, home.viewPager.getCurrentItem());
        assertFalse(home.nextArrow.isEnabled());
        // Next on the last slide (index 4) wraps to slide 0, and the arrows re-enable or disable
        // to match.
        nextArrow.performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertTrue(home.nextArrow.isEnabled());
        assertFalse(home.previousArrow.isEnabled());
    }

    @Test
    public void soundButtonFlipsTheStoredSetting() {
        MainActivity home = open();
        // The setting reads true before the first click, so one flip stores false and a second
        // restores true.
        home.onClickSound(null);
        assertFalse(Preferences.getBoolean(home, "sound"));
        home.onClickSound(null);
        assertTrue(Preferences.getBoolean(home, "sound"));
    }

    @Test
    public void playDealsATenBySixBoardInTheStoredThemeAndOpensThePlayScreen() {
        MainActivity home = open();
        Preferences.setInt(home, "theme", 4000);
        home.clickPlay(null);
        DotsBoard board = (DotsBoard) GameController.getInstance().getState();
        // The board has 10 rows of 6 cells.
        assertEquals(10, board.getCells().length);
        assertEquals(6, board.getCells()[0].length);
        assertEquals(4000, board.getIdBase());
        assertEquals(PlayScreenActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themesPowerUpsRateShareAndMoreOpenTheirScreens() {
        MainActivity home = open();
        ShadowActivity shadow = shadowOf(home);
        home.onClickTheme(null);
        assertEquals(ThemesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.onClickPowerUps(null);
        assertEquals(PowerUpsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.onClickRate(null);
        assertEquals("market://details?id=com.renlazo.connectingdots", shadow.getNextStartedActivity().getDataString());
        home.onClickShare(null);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.renlazo.connectingdots"));
        home.onClickMore(null);
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search"));
    }

    @Test
    public void ratePromptShowsFromTheSecondLaunchUntilRated() {
        // Nothing is shown on the first launch.
        open();
        assertNull(ShadowDialog.getLatestDialog());
        open();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // The child at index 2 closes the prompt without opening the store.
        button(second, 2).performClick();
        assertFalse(second.isShowing());

        // A new prompt is built on the third launch, so closing it on the second did not stop it.
        MainActivity third = open();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(second, prompt);
        // The child at index 1 rates, opening the store page.
        button(prompt, 1).performClick();
        assertEquals("market://details?id=com.renlazo.connectingdots",
                shadowOf(third).getNextStartedActivity().getDataString());
        // After rating, a fourth launch shows no new dialog, so the latest dialog is still the one
        // from the third launch.
        open();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    private static Button button(Dialog prompt, int index) {
        // The first child of the content frame is the prompt's own layout, and index counts its
        // children in order.
        ViewGroup content = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) content.getChildAt(index);
    }

    @Test
    public void leaderboardAndAchievementsSignInThenOpenTheirScreens() {
        MainActivity home = open();
        home.onLeaderboard(null);
        // Nothing starts right away, because the screen opens only after sign-in work queued on
        // the main looper has run.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        Intent leaderboard = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Games.ACTION_LEADERBOARD, leaderboard.getAction());
        assertEquals("leaderboard_classic", leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));

        MainActivity other = open();
        other.onAchivements(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Games.ACTION_ACHIEVEMENTS, shadowOf(other).getNextStartedActivityForResult().intent.getAction());
        // Once signed in, a second call starts the screen at once, with request code 1249.
        other.onAchivements(null);
        assertEquals(1249, shadowOf(other).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void scoreReportedWhileSignedInIsSubmittedWithItsAchievements() {
        MainActivity home = open();
        home.onLeaderboard(null);
        shadowOf(Looper.getMainLooper()).idle();
        // These are static collections, so they are emptied after sign-in to keep only what
        // onScoreAchieved records.
        Games.Leaderboards.scores.clear();
        Games.Achievements.unlocked.clear();
        Games.Achievements.steps.clear();

        MainActivity.onScoreAchieved(home.getResources(), 400, 400);
        assertEquals(Long.valueOf(400), Games.Leaderboards.scores.get("leaderboard_classic"));
        // A score of 400 unlocks every score threshold at or below it: 400, 200, 100 and 50.
        assertEquals(Set.of("ach_score_400", "ach_score_200", "ach_score_100", "ach_score_50"), Games.Achievements.unlocked);
        assertEquals(Integer.valueOf(1), Games.Achievements.steps.get("ach_game_1000"));
        // Six step-counted achievements are incremented by one game, the 1000-game one among them.
        assertEquals(6, Games.Achievements.steps.size());

        Games.Achievements.unlocked.clear();
        MainActivity.onScoreAchieved(home.getResources(), 300, 300);
        // With 300, only the thresholds at or below 300 unlock, so the 400 one is left out.
        assertEquals(Set.of("ach_score_200", "ach_score_100", "ach_score_50"), Games.Achievements.unlocked);
    }

    @Test
    public void optionsMenuInflatesAndBackOpensTheExitScreen() {
        MainActivity home = open();
        RoboMenu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        home.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        // A cancel result keeps the home screen open, while an ok result finishes it.
        shadowOf(home).receiveResult(exit.intent, ExitActivity.resultExitCancel, null);
        assertFalse(home.isFinishing());
        shadowOf(home).receiveResult(exit.intent, ExitActivity.resultExitOk, null);
        assertTrue(home.isFinishing());
    }
}
