/*
 * Robolectric tests that drive the themes and power-ups screens through touch events and clicks,
 * then read the results back from Preferences, the views, toasts and dialogs. Preferences are
 * seeded before each activity is built, because the screens read coins, counts and owned themes
 * while they set up. The count text and the counter timing come from PlayScreenActivityTest's
 * field and pump helpers. Together the tests trace coins from storage to a purchase and back to
 * the four-digit counter.
 */
package com.renlazo.connectingdots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.CoinCounterView;
import com.renlazo.connectingdots.views.MyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesAndPowerUpsTest {

    /**
     * setup() takes the activity from creation through to resumed and visible, so the pager's
     * pages have real positions and widths before any test reads them.
     */
    private static ThemesActivity themes() {
        return Robolectric.buildActivity(ThemesActivity.class).setup().get();
    }

    private static PowerUpsActivity powerUps() {
        return Robolectric.buildActivity(PowerUpsActivity.class).setup().get();
    }

    /**
     * Reads the text held by a slide's powerupsCount view. Counts are shown with two digits, so a
     * stored 3 reads "03".
     */
    private static String countText(View slide) throws Exception {
        return (String) PlayScreenActivityTest.field(slide.findViewById(R.id.powerupsCount), MyTextView.class, "text");
    }

    @Test
    public void carouselDragMovesPagesTogetherAndSnapsTheNearestToTheCentre() {
        ThemesActivity activity = themes();
        // The pager holds five theme pages. When the screen opens, the first page's left edge is
        // the centred position and the gap between neighbouring pages is the spacing.
        assertEquals(5, activity.themePager.getChildCount());
        View first = activity.themePager.getChildAt(0), second = activity.themePager.getChildAt(1);
        int centre = first.getLeft();
        int spacing = second.getLeft() - first.getLeft();
        // Each page is 70% of the pager's width, truncated to whole pixels.
        assertEquals((int) (0.7 * activity.themePager.getWidth()), first.getWidth());

        // Dragging four fifths of a spacing leaves the second page nearer the centre. With a
        // spacing of 100, moved is 80, the first page ends at centre-80 and the second at
        // centre+20, so the second is the one that should snap in.
        int moved = spacing * 4 / 5;
        long now = SystemClock.uptimeMillis();
        // No ACTION_DOWN is sent. The first move only sets the starting x, and the pages follow
        // the second move by exactly the difference.
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 100, 0));
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200 - moved, 100, 0));
        // Runs the work posted to the main looper so the new positions are laid out before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(centre - moved, first.getLeft());
        // The gap between pages is unchanged, which shows that all the pages move together rather
        // than one alone.
        assertEquals(spacing, second.getLeft() - first.getLeft());

        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200 - moved, 100, 0));
        // Advancing the main looper's clock by a second lets the snap after release run to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(centre, second.getLeft());
        // Only the centred slide shows its top layout, and the slide that left the centre hides
        // it.
        assertEquals(View.VISIBLE, second.findViewById(R.id.themeSlideTopLayout).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.themeSlideTopLayout).getVisibility());

        // A second finger leaves the drag going; a cancelled drag snaps back like a release.
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 100, 0));
        // This moves 30 pixels, from x 200 to 170.
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 170, 100, 0));
        // Adds pointer index 1 to the action bits, so this is a second finger coming down. The
        // second page stays at centre-30 after a second of idling, so this event neither ends the
        // drag nor snaps it.
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 170, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(centre - 30, second.getLeft());
        activity.themePager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 170, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(centre, second.getLeft());
    }

    /**
     * Setting the "flower" flag before the screen is built makes slide 3 count as owned. The
     * slides map to theme bases as 0 to 1000, 2 to 3000 and 3 to 4000.
     */
    @Test
    public void choosingAnOwnedThemeStoresItForTheNextGame() {
        Preferences.setBoolean(RuntimeEnvironment.getApplication(), "flower", true);
        ThemesActivity activity = themes();
        activity.themePager.getChildAt(3).performClick();
        assertEquals(4000, Preferences.getInt(activity, "theme"));
        assertNull(ShadowDialog.getLatestDialog());

        // Pressing play on the main screen starts a game whose board takes its id base from the
        // stored theme, 4000 here.
        Robolectric.buildActivity(MainActivity.class).setup().get().clickPlay(null);
        assertEquals(4000, ((DotsBoard) GameController.getInstance().getState()).getIdBase());
        activity.themePager.getChildAt(0).performClick();
        assertEquals(1000, Preferences.getInt(activity, "theme"));
    }

    /**
     * With 320 coins, slide 4 costs too much: it only shows a toast and opens no dialog. Slide 2
     * opens a buy dialog and costs 300.
     */
    @Test
    public void buyingALockedThemeUnlocksAndSelectsIt() throws Exception {
        Preferences.setInt(RuntimeEnvironment.getApplication(), "coins", 320);
        ThemesActivity activity = themes();
        activity.themePager.getChildAt(4).performClick();
        assertEquals("Not Enough Money", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        View slide = activity.themePager.getChildAt(2);
        slide.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.cancelbutton).performClick();
        assertFalse(buy.isShowing());
        // Cancelling closes the dialog and charges nothing.
        assertEquals(320, Preferences.getInt(activity, "coins"));

        slide.performClick();
        buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.buybutton).performClick();
        assertFalse(buy.isShowing());
        // Buying takes 320 down to 20, sets the "character" flag, selects theme 3000 and marks
        // index 2 as unlocked in the activity's own list.
        assertEquals(20, Preferences.getInt(activity, "coins"));
        assertTrue(Preferences.getBoolean(activity, "character"));
        assertEquals(3000, Preferences.getInt(activity, "theme"));
        assertTrue(activity.unlockedThemes.get(2));
        assertEquals(View.INVISIBLE, slide.findViewById(R.id.themeSlideLockImageView).getVisibility());
        PlayScreenActivityTest.pump(1500);
        // The counter views run from thousands in scoreView1 to units in scoreView4, as the last
        // test shows with 1234. So a balance of 20 puts 2 in scoreView3 once the counter has
        // rolled.
        assertEquals(2, ((CoinCounterView) activity.findViewById(R.id.scoreView3)).getValue());

        activity.clickBack(null);
        assertTrue(activity.isFinishing());
    }

    /**
     * Only coins and popper are seeded, so reshuffler and freeze_time keep their default of 3.
     * Slide 0 shows the reshuffler count and slide 2 the popper count.
     */
    @Test
    public void powerUpSlidesShowTheirCountsAndBuyingAddsOne() throws Exception {
        Preferences.setInt(RuntimeEnvironment.getApplication(), "coins", 150);
        Preferences.setInt(RuntimeEnvironment.getApplication(), "popper", 12);
        PowerUpsActivity activity = powerUps();
        assertEquals(3, activity.viewPager.getChildCount());
        assertEquals("03", countText(activity.viewPager.getChildAt(0)));
        assertEquals("12", countText(activity.viewPager.getChildAt(2)));

        View reshuffle = activity.viewPager.getChildAt(0);
        // On this slide the top icon opens the buy dialog. Buying takes 150 down to 50, so a
        // reshuffle costs 100 and its count becomes 4.
        reshuffle.findViewById(R.id.powerUpsTopViewIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buybutton).performClick();
        assertEquals(4, Preferences.getInt(activity, "reshuffler"));
        assertEquals(50, Preferences.getInt(activity, "coins"));
        assertEquals("04", countText(reshuffle));

        Dialog last = ShadowDialog.getLatestDialog();
        // On this slide the coin-amount image starts the purchase. The remaining 50 coins are not
        // enough: a toast is shown, no new dialog appears (the latest is still the one from
        // before), and freeze_time stays 3.
        activity.viewPager.getChildAt(1).findViewById(R.id.powerupSlideCoinAmountImageView).performClick();
        assertEquals("Not Enough Money", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(3, Preferences.getInt(activity, "freeze_time"));

        activity.clickBack(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothScreensRollTheCoinCounterAndShowTheBanner() throws Exception {
        Preferences.setInt(RuntimeEnvironment.getApplication(), "coins", 1234);
        // Each screen is built and checked in turn with the same 1234 coins, so both must roll the
        // same counter and show the ad banner.
        for (Activity activity : new Activity[]{themes(), powerUps()}) {
            PlayScreenActivityTest.pump(1500);
            int[] ids = {R.id.scoreView1, R.id.scoreView2, R.id.scoreView3, R.id.scoreView4};
            for (int i = 0; i < 4; i++)
                assertEquals(i + 1, ((CoinCounterView) activity.findViewById(ids[i])).getValue());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        }
    }
}
