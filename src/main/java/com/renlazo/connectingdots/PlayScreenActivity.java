/*
 * Runs one timed round of the dot-connecting game and the dialogs around it. It registers with the
 * shared GameController as game and board listener, and updates the score and power-up counters
 * when chain and shuffle actions are applied. It treats any game event as the end of a round and
 * converts the score into coins. Power-up, coin and best-score counts live in Preferences and are
 * written back each time they change. Pausing or finishing shows one full-screen dialog whose
 * buttons are wired to listener classes that call back into this activity's package-visible fields
 * and methods.
 */
package com.renlazo.connectingdots;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.core.GameEvent;
import com.renlazo.connectingdots.core.events.GameAction;
import com.renlazo.connectingdots.core.listeners.BoardListener;
import com.renlazo.connectingdots.core.listeners.GameListener;
import com.renlazo.connectingdots.game.ChainAction;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.game.ShuffleAction;
import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.BitmapCache;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.viewgroups.DialogPowerUpsViewGroup;
import com.renlazo.connectingdots.viewgroups.PlayBoardViewGroup;
import com.renlazo.connectingdots.views.CoinCounterView;
import com.renlazo.connectingdots.views.DotsView;
import com.renlazo.connectingdots.views.MessageView;
import com.renlazo.connectingdots.views.TimerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The Class PlayScreenActivity.
 */
public class PlayScreenActivity extends Activity implements GameListener, BoardListener{

    /**
     * The score view.
     */
    private TextView scoreView;

    /**
     * The board.
     */
    DotsView board;

    /** The timer view. */
    TimerView timerView;


    /**
     * The message view.
     */
    MessageView messageView;

    /** The interstitial ad. */
    private InterstitialAd interstitialAd;

    /** The reshuffle count text view. */
    TextView reshuffleCountView;

    /** The freeze time count text view. */
    TextView freezeTimeCountView;

    /** The popper count text view. */
    TextView popperCountView;

    /** The reshuffle count. */
    int reshuffleCount;

    /** The freeze time count. */
    int freezeTimeCount;

    /** The popper count. */
    int popperCount;

    /** The is playing. */
    boolean isPlaying;

    /** The popper layout. */
    private LinearLayout popperLayout;

    /** The sound button. */
    private ImageView soundButton;

    /** The best score shown. */
    boolean bestScoreShown;

    /** The countdown started. */
    boolean countdownStarted;

    /**
     * Update best score.
     *
     * @param score
     *            the score
     */
    private void updateBestScore(int score) {
        // Keeps the stored best score as the larger of the old value and this score, then reports
        // the best rather than this round's score. Example: with 40 stored, a score of 25 leaves
        // 40 and reports 40, while a score of 55 stores and reports 55.
        int oldScore = Preferences.getInt(this, "bestscore1");
        if (oldScore < score) {
            Preferences.setInt(this, "bestscore1", score);

        } else {
            score=oldScore;
        }
        MainActivity.onScoreAchieved(getResources(), score, score);
    }

    /**
     * Show coins.
     *
     * @param dialog
     *            the dialog
     */
    void showCoins(Dialog dialog) {
        CoinCounterView scoreView1 = (CoinCounterView) dialog
                .findViewById(R.id.scoreView1);
        CoinCounterView scoreView2 = (CoinCounterView) dialog
                .findViewById(R.id.scoreView2);
        CoinCounterView scoreView3 = (CoinCounterView) dialog
                .findViewById(R.id.scoreView3);
        CoinCounterView scoreView4 = (CoinCounterView) dialog
                .findViewById(R.id.scoreView4);
        // The four counter views show the stored coin balance, one digit each.
        int oldCoins = Preferences.getInt(this, "coins");
        Vector<Integer> digits = AppUtils.toDigits(oldCoins);
        // pad to four digits
        if (digits.size() < 4) {
            // The bound evaluates to 4 on every pass, because digits.size() grows by one exactly
            // as the added term shrinks, so this appends zeros until there are four entries.
            // Example: two digits get zeros added at indices 2 and 3.
            for (int i = digits.size(); i < digits.size() + (4 - digits.size()); i++) {
                digits.add(i, 0);
            }
        }
        // Only scoreView4 is started here. The stopped listeners form a chain: scoreView4's
        // listener is handed scoreView3, scoreView3's is handed scoreView2, and so on, all sharing
        // one digit vector.
        scoreView4.setValue(digits.get(0));
        scoreView4.startAnimation();

        scoreView4
                .setCounterStoppedListener(new PlayScreenCoinSlot0Updater(
                        this, scoreView3, digits));

        scoreView3
                .setCounterStoppedListener(new PlayScreenCoinSlot1Updater(
                        this, scoreView2, digits));

        scoreView2
                .setCounterStoppedListener(new PlayScreenCoinSlot2Updater(
                        this, scoreView1, digits));

        scoreView1
                .setCounterStoppedListener(new PlayScreenEmptyAnimationListener(
                        this));

    }

    /**
     * Adds the coin images.
     *
     * @param holder
     *            the holder
     * @param numScore
     *            the num score
     */
    private void addCoinImages(final LinearLayout holder, int numScore) {
        // Every call also raises the stored best score, so showPauseDialog updates it for a paused
        // game as well. Its second call, which passes the best score itself, leaves the stored
        // value unchanged.
        updateBestScore(numScore);
        Vector<Integer> digits = AppUtils.toDigits(numScore);
        LinearLayout placeHolder = new LinearLayout(this);
        placeHolder.setOrientation(LinearLayout.HORIZONTAL);
        // Zero gets one explicit digit image before the loop, whatever toDigits returns for it.
        if (numScore == 0) {
            ImageView img = new ImageView(this);
            img.setImageBitmap(BitmapCache.getDigitBitmap(numScore, this));
            img.setAdjustViewBounds(true);
            placeHolder.addView(img);
        }
        // Images are added from the last digit index down to index 0, so index 0 ends up rightmost
        // in the horizontal row.
        for (int i = digits.size() - 1; i >= 0; i--) {
            ImageView img = new ImageView(this);
            img.setImageBitmap(BitmapCache.getDigitBitmap(digits.get(i), this));
            img.setAdjustViewBounds(true);
            placeHolder.addView(img);
        }
        holder.addView(placeHolder);

    }

    /**
     * Show buy dialog.
     *
     * @param id
     *            the id
     * @param playScreenDialog
     *            the play screen dialog
     */
    void showBuyDialog(final String id, final Dialog playScreenDialog) {

        // A full-screen, non-cancelable dialog that closes only through its buy or cancel button.
        // The buy listener also receives the pause dialog it was opened from.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.buy_dialog_layout);
        dialog.setCancelable(false);
        dialog.show();

        ImageView imgview = (ImageView) dialog
                .findViewById(R.id.buy_dialog_title_image_view);
        imgview.setImageResource(R.drawable.buy_powerup_text);

        dialog.findViewById(R.id.buybutton).setOnClickListener(
                new PlayScreenBoostBuyListener(this, id, playScreenDialog,
                        dialog));

        dialog.findViewById(R.id.cancelbutton).setOnClickListener(
                new PlayScreenDismissListener(this, dialog));

    }

    /**
     * Show pause dialog.
     */
    void showPauseDialog(boolean isGameOver) {

        // A java.util.Timer runs PlayScreenDelayedTask once, one second after the dialog is
        // requested, on the timer's own background thread rather than the main thread.
        TimerTask delayTask = new PlayScreenDelayedTask(this, isGameOver);
        Timer timer = new Timer();
        timer.schedule(delayTask, 1000);

        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_layout);
        // Non-cancelable, so the back key and outside taps don't dismiss it; only code that calls
        // dismiss can, such as the exit and resume listeners.
        dialog.setCancelable(false);
        dialog.show();

        showCoins(dialog);

        LinearLayout pauseLayout = (LinearLayout) dialog
                .findViewById(R.id.dialogGamePauseLayout);

        LinearLayout youBestLayout = (LinearLayout) dialog
                .findViewById(R.id.dialogYourBestLayout);

        // Game over shows the best-score block in place of the pause block; for a pause, the
        // current-score row is also hidden further down.
        if (isGameOver) {
            pauseLayout.setVisibility(View.GONE);
            youBestLayout.setVisibility(View.VISIBLE);
        } else {
            pauseLayout.setVisibility(View.VISIBLE);
            youBestLayout.setVisibility(View.GONE);
        }

        TextView reshuffleCountTextView = (TextView) dialog
                .findViewById(R.id.dialogReshuffleCounttextView);

        TextView freezeTimeCountTextView = (TextView) dialog
                .findViewById(R.id.DialogFreezeTimeCountTextView);

        TextView popperCountTextView = (TextView) dialog
                .findViewById(R.id.dialogPopperCountTextView);

        reshuffleCountTextView.setTextSize(12);
        freezeTimeCountTextView.setTextSize(12);
        popperCountTextView.setTextSize(12);
        reshuffleCountTextView.setText(reshuffleCount + "");
        freezeTimeCountTextView.setText(freezeTimeCount + "");
        popperCountTextView.setText(popperCount + "");

        LinearLayout scoreHolder = (LinearLayout) dialog
                .findViewById(R.id.dialogScoreLayout);

        if (!isGameOver) {

            scoreHolder.setVisibility(View.GONE);

        } else {
            // game over..
            bestScoreShown = true;
        }

        dialog.setOnDismissListener(new PlayScreenDismissHandler(this, isGameOver));

        DialogPowerUpsViewGroup mDialogReshuffleButton = (DialogPowerUpsViewGroup) dialog
                .findViewById(R.id.dialogReshuffleButton);

        DialogPowerUpsViewGroup mDialogFreezeTimeButton = (DialogPowerUpsViewGroup) dialog
                .findViewById(R.id.dialogFreezeTimeButton);

        DialogPowerUpsViewGroup mDialogPopperButton = (DialogPowerUpsViewGroup) dialog
                .findViewById(R.id.dialogPopperButton);

        // Tapping a power-up button goes to a confirm listener, while tapping its icon background,
        // wired below, goes to a buy listener.
        mDialogReshuffleButton
                .setOnClickListener(new PlayScreenReshuffleConfirmListener(this, dialog));

        mDialogFreezeTimeButton
                .setOnClickListener(new PlayScreenFreezeConfirmListener(this, dialog));

        mDialogPopperButton
                .setOnClickListener(new PlayScreenPopperConfirmListener(this, dialog));

        LinearLayout mDialogReshuffleLayout = (LinearLayout) dialog
                .findViewById(R.id.dialogReshuffleIconBgLayout);

        LinearLayout mDialogFreezeTimeLayout = (LinearLayout) dialog
                .findViewById(R.id.dialogFreezeTimeIconBgLayout);

        LinearLayout mDialogPopperLayout = (LinearLayout) dialog
                .findViewById(R.id.dialogPopperUpIconBgLayout);

        mDialogReshuffleLayout.setOnClickListener(new ReshuffleBuyListener(this, dialog));

        mDialogFreezeTimeLayout.setOnClickListener(new FreezeTimeBuyListener(this, dialog));

        mDialogPopperLayout.setOnClickListener(new PopperBuyListener(this, dialog));

        ImageView replayLayout = (ImageView) dialog
                .findViewById(R.id.dialogReplayButtonimageView);

        // This class only ever sets the score text to decimal integers, so parseInt reads it back
        // as the round's score; any other text would throw NumberFormatException.
        int score = Integer.parseInt(scoreView.getText().toString());

        addCoinImages(scoreHolder, score);

        int bestScore = Preferences.getInt(this, "bestscore1");
        addCoinImages(
                (LinearLayout) dialog.findViewById(R.id.dialogScoreLayoutBest),
                bestScore);

        replayLayout.setOnClickListener(new ReplayClickListener(this, isGameOver, dialog));

        ImageView exitLayout = (ImageView) dialog
                .findViewById(R.id.dialogExitButtonImageView);

        exitLayout.setOnClickListener(new ExitClickListener(this, isGameOver, dialog));

        // A game-over dialog gets no click handler on the resume image.
        if (!isGameOver) {
            // resume game
            ImageView resumeGameText = (ImageView) dialog
                    .findViewById(R.id.dialogResumeGameImageView);
            resumeGameText
                    .setOnClickListener(new ResumeClickListener(this, dialog));
        }
    }


    /**
     * Inits the ads.
     */
    final void initAds() {
        // The interstitial is requested once per activity creation; showInterstitialAd later shows
        // it only if this load has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_ID));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new PlayScreenAdListener(this));
    }

    /**
     * Reset game.
     */
    final void resetGame() {
        // Clears the countdown and playing flags so the next onResume treats the screen as a fresh
        // start.
        countdownStarted = false;
        isPlaying = false;
        scoreView.setText("0");
        timerView.reset();
        // The new board copies the old board's row count, its column count taken from row 0, its
        // id base and its cell size. This assumes the controller's current state is a DotsBoard
        // with at least one row; any other state type makes the cast throw.
        DotsBoard prevBoard = (DotsBoard) GameController.getInstance()
                .getState();
        DotsBoard newState = new DotsBoard(prevBoard.getCells().length,
                prevBoard.getCells()[0].length, prevBoard.getIdBase());
        newState.setCellSize(prevBoard.getCellSize());
        GameController.getInstance().setState(newState);
    }

    /**
     * Show interstitial ad.
     */
    public void showInterstitialAd() {

        Log.d("pack name ---- ", "+ " + getPackageName() + "-- "
                + AppUtils.isTopActivity(this, getPackageName()));
        // An ad is shown only when it has finished loading and AppUtils reports this package as
        // the top activity; otherwise the call does nothing.
        if (interstitialAd.isLoaded()
                && AppUtils.isTopActivity(this, getPackageName())) {
            interstitialAd.show();
        }
    }

    @Override
    public void onActionApplied(GameAction action) {

        // A chain adds one point per position in it. Example: a score of 12 and a chain of 4
        // positions gives 16.
        if (action instanceof ChainAction) {
            int count = Integer.parseInt(scoreView.getText().toString());
            count += ((ChainAction) action).getPositions().size();
            scoreView.setText("" + count);
            // An armed popper is spent by the next applied chain, not when it is armed: the count
            // drops, is saved, and the button background is reset.
            if (board.isPopperActivated()) {
                board.setPopperActivated(false);
                popperCount--;
                Preferences.setInt(this, "popper", popperCount);
                popperCountView.setText(popperCount + "");
                popperLayout.setBackgroundResource(R.drawable.dialog_powerups_bg);
            }
            board.finishRotation();
        } else if (action instanceof ShuffleAction) {
            board.invalidate();
            reshuffleCount--;
            Preferences.setInt(this, "reshuffler", reshuffleCount);
            reshuffleCountView.setText(reshuffleCount + "");
        }

    }

    @Override
    public void onActionRejected(GameAction action) {
    }

    @Override
    public void onEvent(GameEvent e) {

        // Any game event is treated as the end of the round: timers stop and play is marked over
        // before coins are credited.
        timerView.stopTimers();
        // show score dialog
        isPlaying = false;
        int oldCoins = Preferences.getInt(this, "coins");
        // a fifth of the score is added to the coins, capped at 9999
        int score = (int) (oldCoins
                + Integer.parseInt(scoreView.getText().toString()) * 0.2f);
        if (score <= 9999) {
            Preferences.setInt(this, "coins", score);
        } else {
            Preferences.setInt(this, "coins", 9999);
        }
        // runOnUiThread runs the runnable at once if already on the main thread, or posts it there
        // from any other thread.
        runOnUiThread(new PlayScreenClearBoardRunnable(this));
    }

    @Override
    public void onStateReset() {
    }

    @Override
    public void onStateSet() {

    }

    @Override
    public void onStateStart() {
    }

    @Override
    public void onStateStop() {
    }

    /**
     * Click back.
     *
     * @param view
     *            the view
     */
    public void clickBack(View view) {
        // Pausing works only during play; when no game is running this does nothing.
        if (isPlaying) {
            isPlaying = false;
            timerView.stopTimers();
            showPauseDialog(false);
        }
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#finish()
	 */

    @Override
    public void finish() {
        // Sounds are released before the activity finishes; onDestroy calls releaseSounds as well.
        board.releaseSounds();
        super.finish();
    }

    /**
     * Freeze time power click.
     *
     * @param view
     *            the view
     */
    public void freezeTimePowerClick(View view) {
        // Adds five seconds to the timer and spends one freeze, but only while playing and with at
        // least one left; the new count is saved right away.
        if (isPlaying && freezeTimeCount>0) {
            timerView.setSeconds(timerView.getSeconds() + 5, 5);
            messageView.showMessage("5");
            freezeTimeCount--;
            Preferences.setInt(this, "freeze_time", freezeTimeCount);
            freezeTimeCountView.setText(freezeTimeCount+"");
        }
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */

    @Override
    public void onBackPressed() {
        // Back never calls super here, so the key cannot close the screen directly. During play it
        // pauses and opens the pause dialog; otherwise it is ignored.
        if (isPlaying) {
            isPlaying = false;
            timerView.stopTimers();
            showPauseDialog(false);
        }
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.play_screen_layout);

        initAds();

        soundButton = (ImageView) findViewById(R.id.playScreenSoundButtonimageView);

        popperLayout = (LinearLayout) findViewById(R.id.popperButtonLayout);

        scoreView = (TextView) findViewById(R.id.scoretextView);


        scoreView.setText("0");
        reshuffleCountView = (TextView) findViewById(R.id.reshuffleCounttextView);
        freezeTimeCountView = (TextView) findViewById(R.id.freezeTimeCountTextView);
        popperCountView = (TextView) findViewById(R.id.popperCountTextView);
        // Power-up counts are loaded once here; after that, each method that spends one keeps the
        // field, its text view and Preferences in step.
        reshuffleCount = Preferences.getInt(this, "reshuffler");
        freezeTimeCount = Preferences.getInt(this, "freeze_time");
        popperCount = Preferences.getInt(this, "popper");

        reshuffleCountView.setText(reshuffleCount + "");
        freezeTimeCountView.setText(freezeTimeCount + "");
        popperCountView.setText(popperCount + "");

        PlayBoardViewGroup boardHolder = (PlayBoardViewGroup) findViewById(R.id.playBoardViewGroup1);

        // The board and a message view are created in code and added to the layout's board holder,
        // board first.
        board = new PlayScreenBoard(this, this);

        boardHolder.addView(board);

        messageView = new MessageView(this);
        boardHolder.addView(messageView);

        timerView = (TimerView) findViewById(R.id.timerView1);
        timerView.startAnimation();

        // The timer's intro animation starts now; the listener set next receives the timer's
        // load-completed callback.
        timerView.setOnLoadTimerCompleted(new PlayScreenRefreshListener(this));

        // onDestroy undoes this registration with the singleton controller; without that, the
        // controller would keep calling a destroyed activity.
        GameController.getInstance().addGameListener(this);
        GameController.getInstance().addBoardListener(this);
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        board.releaseSounds();
        GameController.getInstance().removeGameListener(this);
        GameController.getInstance().removeBoardListener(this);
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */

    @Override
    protected void onPause() {
        super.onPause();
        // Timers stop on pause; onResume then decides whether to restart the countdown or replay
        // the intro.
        timerView.stopTimers();
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the stored sound setting, which also refreshes the sound button icon.
        setSoundOn(Preferences.getBoolean(getApplicationContext(), "sound"));
        // Once the countdown has started, it restarts only if a game is running. Otherwise the
        // timer's intro animation is replayed.
        if (countdownStarted) {
            if (isPlaying) {
                timerView.startCountdown();
            }
        } else {
            timerView.startAnimation();
        }
    }

    /**
     * Sets the sound on.
     *
     * @param soundOn the new sound on
     */
    private void setSoundOn(boolean soundOn) {
        // Both branches set the button image and write the same value back, so the stored
        // preference matches the icon after every call.
        if (soundOn) {
            soundButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.sound_on_button));
            Preferences.setBoolean(getApplicationContext(), "sound", soundOn);
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.sound_off_button));
            Preferences.setBoolean(getApplicationContext(), "sound", soundOn);
        }
    }

    /**
     * Play sound.
     *
     * @param view the view
     */
    public void playSound(View view) {
        // Toggles by inverting the stored value, not the icon state.
        setSoundOn(!Preferences.getBoolean(getApplicationContext(), "sound"));
    }

    /**
     * Popper power click.
     *
     * @param view the view
     */
    public void popperPowerClick(View view) {
        // Only arms the popper and highlights its button; the count is spent in onActionApplied
        // when a chain is applied. Tapping again while armed changes nothing.
        if (isPlaying && popperCount > 0) {
            board.setPopperActivated(true);
            popperLayout
                    .setBackgroundResource(R.drawable.dialog_powerups_bg_selected);
        }
    }

    /**
     * Reshuffle power click.
     *
     * @param view the view
     */
    public void reshufflePowerClick(View view) {
        // Asks the controller to apply a shuffle only when at least one reshuffle is left; the
        // count itself drops in onActionApplied.
        if (isPlaying && reshuffleCount > 0) {
            GameController.getInstance().applyAction(new ShuffleAction());
        }
    }

}
