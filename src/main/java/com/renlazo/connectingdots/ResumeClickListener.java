/*
 * Click handler for the pause dialog's resume button: it restarts the play screen's countdown
 * timer, then dismisses the dialog.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final Dialog dialog;

    ResumeClickListener(final PlayScreenActivity activity, final Dialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.timerView.startCountdown();
        dialog.dismiss();
    }

}
