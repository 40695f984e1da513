package com.renlazo.connectingdots;

import android.content.DialogInterface;

class PlayScreenDismissHandler implements DialogInterface.OnDismissListener {
    final PlayScreenActivity activity;
    private final boolean persistent;

    PlayScreenDismissHandler(PlayScreenActivity playScreenActivity, boolean keepVisible) {
        activity = playScreenActivity;
        persistent = keepVisible;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // bestScoreShown is cleared on every dismiss. isPlaying is set back to true only when the
        // handler was built with false.
        activity.bestScoreShown = false;
        if (!persistent) {
            activity.isPlaying = true;
        }
    }
}
