/*
 * Opens the reshuffler buy dialog only when AppUtils.spendCoins, called with true, accepts the
 * 100-coin price; a refused spend leaves the click with no effect.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;

class ReshuffleBuyListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final Dialog dialog;

    ReshuffleBuyListener(PlayScreenActivity playScreenActivity, Dialog gameDialog) {
        activity = playScreenActivity;
        dialog = gameDialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.spendCoins(activity, 100, true)) {
            activity.showBuyDialog("reshuffler", dialog);
        }
    }
}
