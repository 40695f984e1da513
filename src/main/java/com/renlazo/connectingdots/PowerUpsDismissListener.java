/*
 * Button handler that closes the power-ups confirmation dialog without spending coins or changing
 * any count.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class PowerUpsDismissListener implements View.OnClickListener {
    final PowerUpsActivity activity;
    private final Dialog dialog;

    PowerUpsDismissListener(PowerUpsActivity powerUpsActivity, Dialog confirmDialog) {
        activity = powerUpsActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
