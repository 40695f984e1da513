/*
 * Button handler that only closes the given play-screen dialog. Any dismiss listener on that
 * dialog then runs through the normal Dialog.dismiss path.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class PlayScreenDismissListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final Dialog dialog;

    PlayScreenDismissListener(PlayScreenActivity playScreenActivity, Dialog gameDialog) {
        activity = playScreenActivity;
        dialog = gameDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
