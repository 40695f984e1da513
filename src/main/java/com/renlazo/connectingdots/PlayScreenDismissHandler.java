package com.renlazo.connectingdots;

import android.content.DialogInterface;

class PlayScreenDismissHandler implements DialogInterface.OnDismissListener {
    final PlayScreenActivity activity;
    private final boolean isGameOver;

    PlayScreenDismissHandler(PlayScreenActivity playScreenActivity, boolean isGameOver) {
        activity = playScreenActivity;
        this.isGameOver = isGameOver;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // bestScoreShown is cleared on every dismiss. isPlaying is set back to true only when the
        // dialog was a pause, not a game over.
        activity.bestScoreShown = false;
        if (!isGameOver) {
            activity.isPlaying = true;
        }
    }
}
