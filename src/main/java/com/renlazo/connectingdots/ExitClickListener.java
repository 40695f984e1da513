/*
 * Click handler for the exit button of the pause or game-over dialog: it finishes the play screen,
 * then dismisses the dialog.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final boolean isGameOver;
    private final Dialog dialog;

    ExitClickListener(final PlayScreenActivity activity, final boolean isGameOver, final Dialog dialog) {
        this.activity = activity;
        this.isGameOver = isGameOver;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // An interstitial ad is tried only when leaving a paused game, never after game over.
        if (!isGameOver) {
            activity.showInterstitialAd();
        }

        activity.finish();
        dialog.dismiss();
    }

}
