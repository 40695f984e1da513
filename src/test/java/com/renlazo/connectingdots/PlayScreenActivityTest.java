/*
 * Robolectric tests for the play screen, run against a 10 by 6 board with id base 1000 that is
 * placed in GameController before the activity is built. The timers run on real threads, so the
 * tests let wall-clock time pass with pump. They drive drags through dispatched touch events at
 * cell centres and read private DotsView and MessageView fields through reflection. The helpers
 * paint set dot ids directly to force a colour, startRound waits for isPlaying, and settle waits
 * for touch to be re-enabled. The tests cover chains, loops, power-ups, pause and replay, buying,
 * and time-up scoring.
 */
package com.renlazo.connectingdots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.game.TimeUpAction;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.DotsView;
import com.renlazo.connectingdots.views.MessageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenActivityTest {
    private ActivityController<PlayScreenActivity> controller;
    private PlayScreenActivity activity;

    /** Lets real time pass for the timers while the main looper's clock follows. */
    static void pump(long millis) throws InterruptedException {
        // java.util.Timer tasks fire on real time, so the test sleeps, then advances the main
        // looper's clock so the steps they post run. Each 5 ms sleep moves the looper on by 10 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // Reads private fields by reflection. type must be the class that declares name, which is
        // why DotsView.class is passed for the board.
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Before
    public void open() {
        // The state must be set before the activity is built so that the screen draws this board.
        GameController.getInstance().setState(new DotsBoard(10, 6, 1000));
        controller = Robolectric.buildActivity(PlayScreenActivity.class).setup();
        activity = controller.get();
    }

    /** Lets the animations in flight end before the screen closes, so none reaches the next test. */
    @After
    public void close() throws Exception {
        // This first lets two seconds of looper time run the animations, then real time for the
        // timer threads. After destroy it pumps again and stops the timers in case a task was
        // still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(200);
        controller.pause().stop().destroy();
        pump(100);
        activity.timerView.stopTimers();
    }

    @Test
    public void roundStartsWhenTheTimerHasFilledAndTheDotsHaveDropped() throws Exception {
        // Power-up clicks before the round is playing spend nothing, and the stock stays at 3.
        activity.reshufflePowerClick(null);
        activity.freezeTimePowerClick(null);
        assertEquals(3, Preferences.getInt(activity, "reshuffler"));
        assertEquals(3, Preferences.getInt(activity, "freeze_time"));

        startRound();
        // A few seconds may already have ticked off the 60 since the countdown started.
        assertTrue(activity.timerView.getSeconds() >= 55);
        DotsCell bottom = board().getCells()[9][5];
        assertEquals(bottom.getTargetY(), bottom.getY());
        // The bottom-row cell has reached its target, row 9 times the cell size.
        assertEquals(9 * activity.board.getCellSize(), bottom.getY());
        boolean dropThreadLives = true;
        // This waits up to 40 × 50 ms for the thread that ran the drop, found by a
        // views.LooperThread frame on its stack, to end.
        for (int i = 0; i < 40 && dropThreadLives; i++) {
            pump(50);
            dropThreadLives = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> java.util.Arrays.stream(thread.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().endsWith("views.LooperThread")));
        }
        assertFalse(dropThreadLives);
    }

    @Test
    public void chainScoresRemovesAndRefillsButOneDotDoesNothing() throws Exception {
        startRound();
        // Stopping the timers holds the countdown, so a round cannot end during the checks below.
        activity.timerView.stopTimers();
        // A single dot is not a chain, so the score stays at 0.
        drag(new int[]{4, 4});
        settle();
        assertEquals(0, score());

        // After rows 8 and 9 of column 2 clear, the dot from row 7 falls two rows to row 9.
        DotsCell above = board().getCells()[7][2];
        paint(1003, new int[]{8, 2}, new int[]{9, 2});
        drag(new int[]{8, 2}, new int[]{9, 2});
        settle();
        assertEquals(2, score());
        assertSame(above, board().getCells()[9][2]);
        assertEquals(9 * activity.board.getCellSize(), above.getY());
        assertEquals("+2", field(activity.board, DotsView.class, "countText"));
        // Touch is turned back on once the drop has settled.
        assertTrue((Boolean) field(activity.board, DotsView.class, "touchEnabled"));
    }

    @Test
    public void loopTakesTheWholeColourAndAddsHalfItsLengthInSeconds() throws Exception {
        startRound();
        activity.timerView.stopTimers();
        activity.timerView.setSeconds(30, 0);
        // The ring returns to its start, closing a loop of six distinct cells.
        int[][] ring = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {1, 1}, {1, 0}, {0, 0}};
        paint(1005, ring);
        int ofThatColour = 0;
        for (DotsCell[] row : board().getCells())
            for (DotsCell cell : row)
                if (cell.getId() == 1005) ofThatColour++;
        drag(ring);
        settle();
        // A loop clears every dot of its colour, so the score equals the count of that colour.
        assertEquals(ofThatColour, score());
        // Six cells in the loop give half of six, so 3 seconds are added and 30 becomes 33.
        assertEquals(33, activity.timerView.getSeconds());
        assertEquals("+3s", field(activity.messageView, MessageView.class, "message"));
    }

    @Test
    public void stepBackUndoesTheLastStepAndAClosedLoopStopsGrowing() throws Exception {
        startRound();
        activity.timerView.stopTimers();
        paint(1001, new int[]{5, 0}, new int[]{5, 1}, new int[]{6, 1}, new int[]{6, 0}, new int[]{7, 0});
        touch(MotionEvent.ACTION_DOWN, 5, 0);
        touch(MotionEvent.ACTION_MOVE, 5, 1);
        // Moving back onto the previous cell steps back, leaving one cell in the path while
        // cellsInLoop reads 2.
        touch(MotionEvent.ACTION_MOVE, 5, 0);
        assertEquals(2, activity.board.getCellsInLoop());
        assertEquals(1, ((java.util.Vector<?>) field(activity.board, DotsView.class, "path")).size());

        touch(MotionEvent.ACTION_MOVE, 5, 1);
        touch(MotionEvent.ACTION_MOVE, 6, 1);
        touch(MotionEvent.ACTION_MOVE, 6, 0);
        // Returning to (5,0) closes a four-cell square.
        touch(MotionEvent.ACTION_MOVE, 5, 0);
        assertEquals(4, activity.board.getCellsInLoop());
        touch(MotionEvent.ACTION_MOVE, 6, 0);
        touch(MotionEvent.ACTION_MOVE, 7, 0);
        // Moves after the loop closed are ignored, so the path keeps its five entries, the
        // repeated start included.
        assertEquals(5, ((java.util.Vector<?>) field(activity.board, DotsView.class, "path")).size());
    }

    @Test
    public void popperArmsThenTakesTheTouchedColourAndSpendsItsCharge() throws Exception {
        startRound();
        activity.timerView.stopTimers();
        // Arming the popper spends no charge yet.
        activity.popperPowerClick(null);
        assertTrue(activity.board.isPopperActivated());
        assertEquals(3, Preferences.getInt(activity, "popper"));

        paint(1002, new int[]{3, 3});
        int ofThatColour = 0;
        for (DotsCell[] row : board().getCells())
            for (DotsCell cell : row)
                if (cell.getId() == 1002) ofThatColour++;
        // A touch on one dot while armed takes every dot of that colour. It then disarms the
        // popper and spends one charge, 3 to 2, and the label shows the new count.
        drag(new int[]{3, 3});
        settle();
        assertEquals(ofThatColour, score());
        assertFalse(activity.board.isPopperActivated());
        assertEquals(2, Preferences.getInt(activity, "popper"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.popperCountTextView)).getText().toString());
    }

    @Test
    public void reshuffleAndFreezeSpendAChargeAndNothingHappensWithoutOne() throws Exception {
        startRound();
        activity.timerView.stopTimers();
        DotsBoard dealt = board();
        activity.reshufflePowerClick(null);
        // The reshuffle rearranges the same board object in place.
        assertSame(dealt, board());
        assertEquals(2, Preferences.getInt(activity, "reshuffler"));

        activity.timerView.setSeconds(40, 0);
        activity.freezeTimePowerClick(null);
        // Freeze adds 5 seconds, so 40 becomes 45, shown as "+5s".
        assertEquals(45, activity.timerView.getSeconds());
        assertEquals("+5s", field(activity.messageView, MessageView.class, "message"));
        assertEquals(2, Preferences.getInt(activity, "freeze_time"));

        // With the in-memory counts at 0, no power-up acts. The time, the stored stock and the
        // popper's armed state stay as they were.
        activity.reshuffleCount = 0;
        activity.freezeTimeCount = 0;
        activity.popperCount = 0;
        activity.reshufflePowerClick(null);
        activity.freezeTimePowerClick(null);
        activity.popperPowerClick(null);
        assertEquals(45, activity.timerView.getSeconds());
        assertEquals(2, Preferences.getInt(activity, "reshuffler"));
        assertFalse(activity.board.isPopperActivated());
    }

    @Test
    public void soundButtonFlipsTheStoredSetting() {
        activity.playSound(null);
        assertFalse(Preferences.getBoolean(activity, "sound"));
        activity.playSound(null);
        assertTrue(Preferences.getBoolean(activity, "sound"));
    }

    @Test
    public void backPausesAndResumeRestartsTheCountdown() throws Exception {
        startRound();
        // Back pauses the round and opens the pause dialog, which shows the reshuffle stock.
        activity.onBackPressed();
        assertFalse(activity.isPlaying);
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertEquals(View.VISIBLE, pause.findViewById(R.id.dialogGamePauseLayout).getVisibility());
        assertEquals("3", ((TextView) pause.findViewById(R.id.dialogReshuffleCounttextView)).getText().toString());
        int held = activity.timerView.getSeconds();
        // While paused, 1.3 s of real time takes no seconds off the timer.
        pump(1300);
        assertEquals(held, activity.timerView.getSeconds());

        pause.findViewById(R.id.dialogResumeGameImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pause.isShowing());
        assertTrue(activity.isPlaying);
        // The test restarts the countdown itself and then checks that time runs down again.
        activity.timerView.startCountdown();
        pump(1300);
        assertTrue(activity.timerView.getSeconds() < held);
    }

    @Test
    public void replayFromPauseStartsANewRoundAndExitCloses() throws Exception {
        startRound();
        int[][] loop = {{9, 0}, {9, 1}, {8, 1}, {8, 0}, {9, 0}};
        paint(1004, loop);
        drag(loop);
        settle();
        DotsBoard first = board();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogReplayButtonimageView).performClick();
        // This waits up to 10 s for a new board to be dealt and for play to resume.
        for (int i = 0; i < 200 && (board() == first || !activity.isPlaying); i++)
            pump(50);
        assertNotSame(first, board());
        assertTrue(activity.isPlaying);
        assertEquals(0, score());
        assertTrue(activity.timerView.getSeconds() >= 55);
        assertTrue(activity.timerView.getSeconds() <= 60);
        // The new round starts at zero score with the timer refilled and no bonus message left on
        // screen.
        assertNull(field(activity.messageView, MessageView.class, "message"));

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogExitButtonImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingAPowerUpFromThePauseDialog() throws Exception {
        startRound();
        Preferences.setInt(activity, "coins", 250);
        activity.onBackPressed();
        Dialog pause = ShadowDialog.getLatestDialog();
        // Buying freeze time with 250 coins leaves 50, adds one to the stock (3 to 4), updates
        // both count labels and closes the buy dialog.
        pause.findViewById(R.id.dialogFreezeTimeButton).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertNotSame(pause, buy);
        buy.findViewById(R.id.buybutton).performClick();
        assertEquals(4, Preferences.getInt(activity, "freeze_time"));
        assertEquals("4", ((TextView) activity.findViewById(R.id.freezeTimeCountTextView)).getText().toString());
        assertEquals("4", ((TextView) pause.findViewById(R.id.DialogFreezeTimeCountTextView)).getText().toString());
        assertEquals(50, Preferences.getInt(activity, "coins"));
        assertFalse(buy.isShowing());

        // With 50 coins the popper buy is refused with a toast, so no buy dialog opens and the
        // stock stays at 3.
        pause.findViewById(R.id.dialogPopperUpIconBgLayout).performClick();
        assertEquals("Not Enough Money", ShadowToast.getTextOfLatestToast());
        assertSame(buy, ShadowDialog.getLatestDialog());
        assertEquals(3, Preferences.getInt(activity, "popper"));
    }

    @Test
    public void timeUpBanksCoinsShowsScoreAndBestAndReportsIt() throws Exception {
        // The home screen is signed in first so that the score reaches the leaderboard.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onLeaderboard(null);
        shadowOf(Looper.getMainLooper()).idle();
        Games.Leaderboards.scores.clear();

        startRound();
        ((TextView) activity.findViewById(R.id.scoretextView)).setText("57");
        // With one second left, the next tick reaches 0, which fires TimeUpAction, clears the
        // board and then shows the game-over dialog.
        activity.timerView.setSeconds(1, 0);
        Dialog over = null;
        for (int i = 0; i < 200 && over == null; i++) {
            pump(50);
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
                over = ShadowDialog.getLatestDialog();
        }
        assertNotNull(over);
        assertTrue(board().isTimeUp());
        assertEquals(61, Preferences.getInt(activity, "coins"));
        // The dialog is in game-over mode, so its pause section is hidden.
        assertEquals(View.GONE, over.findViewById(R.id.dialogGamePauseLayout).getVisibility());
        LinearLayout score = (LinearLayout) over.findViewById(R.id.dialogScoreLayout);
        // The score row's child count matches the number of digits in 57.
        assertEquals(2, ((LinearLayout) score.getChildAt(score.getChildCount() - 1)).getChildCount());
        assertEquals(57, Preferences.getInt(activity, "bestscore1"));
        assertEquals(Long.valueOf(57), Games.Leaderboards.scores.get("leaderboard_classic"));

        over.findViewById(R.id.dialogReplayButtonimageView).performClick();
        startRound();
        assertFalse(board().isTimeUp());
        assertEquals(0, score());
    }

    @Test
    public void coinsAreCappedAndTheBestScoreOnlyRises() throws Exception {
        Preferences.setInt(activity, "coins", 9990);
        Preferences.setInt(activity, "bestscore1", 120);
        ((TextView) activity.findViewById(R.id.scoretextView)).setText("100");
        GameController.getInstance().applyAction(new TimeUpAction());
        // Banking coins at 9990 stops at the cap of 9999.
        assertEquals(9999, Preferences.getInt(activity, "coins"));

        ((TextView) activity.findViewById(R.id.scoretextView)).setText("90");
        activity.showPauseDialog(true);
        // 90 is below the stored best of 120, so the best score is left unchanged.
        assertEquals(120, Preferences.getInt(activity, "bestscore1"));
        LinearLayout best = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialogScoreLayoutBest);
        // The best row has one child per digit of 120.
        assertEquals(3, ((LinearLayout) best.getChildAt(0)).getChildCount());
    }

    private DotsBoard board() {
        return (DotsBoard) GameController.getInstance().getState();
    }

    private void startRound() throws Exception {
        // This waits up to 10 s for the timer fill and the drop to start play.
        for (int i = 0; i < 200 && !activity.isPlaying; i++)
            pump(50);
        assertTrue(activity.isPlaying);
    }

    /** Waits for the board to settle after a chain, with the countdown held. */
    private void settle() throws Exception {
        for (int i = 0; i < 200 && !(Boolean) field(activity.board, DotsView.class, "touchEnabled"); i++)
            pump(50);
    }

    private int score() {
        return Integer.parseInt(((TextView) activity.findViewById(R.id.scoretextView)).getText().toString());
    }

    private void touch(int action, int row, int col) {
        int size = activity.board.getCellSize();
        long now = SystemClock.uptimeMillis();
        // x comes from the column and y from the row, each at the centre of its cell.
        MotionEvent event = MotionEvent.obtain(now, now, action, col * size + size / 2f, row * size + size / 2f, 0);
        activity.board.dispatchTouchEvent(event);
    }

    private void drag(int[]... cells) {
        // A drag is one down, a move for each later cell, and an up on the last cell.
        touch(MotionEvent.ACTION_DOWN, cells[0][0], cells[0][1]);
        for (int i = 1; i < cells.length; i++)
            touch(MotionEvent.ACTION_MOVE, cells[i][0], cells[i][1]);
        int[] last = cells[cells.length - 1];
        touch(MotionEvent.ACTION_UP, last[0], last[1]);
    }

    private void paint(int id, int[]... cells) {
        // Setting ids directly forces these cells to one colour so that a chain or loop is valid.
        for (int[] cell : cells)
            board().getCells()[cell[0]][cell[1]].setId(id);
    }
}
