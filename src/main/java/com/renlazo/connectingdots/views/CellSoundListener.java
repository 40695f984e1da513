package com.renlazo.connectingdots.views;

import android.util.Log;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.ChainAction;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.util.Preferences;

/**
 * The start plays the beep when the sound preference is on, rewinding it if it is still playing so quick
 * selections restart it. The end zeroes the cell's scale and sends any chain queued by onTouchEvent,
 * unless time is up.
 */
class CellSoundListener extends AnimatorListenerAdapter {
    final DotsView dotsView;

    CellSoundListener(DotsView view, int row, int col) {
        dotsView = view;
        this.row = row;
        this.col = col;
    }

    private final int row;
    private final int col;

    @Override
    public void onAnimationStart(Animator animation) {
        // beepPlayer is null once releaseSounds has run.
        if (dotsView.beepPlayer != null && Preferences.getBoolean(dotsView.getContext(), "sound")) {
            Log.d("sound play", "touch sound play");
            if (dotsView.beepPlayer.isPlaying()) {
                dotsView.beepPlayer.pause();
                dotsView.beepPlayer.seekTo(0);
            }
            dotsView.beepPlayer.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((DotsBoard)GameController.getInstance().getState()).getCells()[row][col].setScaleX(0);
        ((DotsBoard)GameController.getInstance().getState()).getCells()[row][col].setScaleY(0);
        dotsView.invalidate();
        if (dotsView.moveQueued) {
            dotsView.moveQueued = false;
            if (!((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
                GameController.getInstance().applyAction(new ChainAction(dotsView.path));
            }
        }
    }
}
