/*
 * Opens the popper buy dialog only when AppUtils.spendCoins, called with true, accepts the
 * 300-coin price; otherwise the click has no effect. "popper" is also the key its count is stored
 * under.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;

class PlayScreenPopperConfirmListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final Dialog dialog;

    PlayScreenPopperConfirmListener(PlayScreenActivity playScreenActivity, Dialog gameDialog) {
        activity = playScreenActivity;
        dialog = gameDialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.spendCoins(activity, 300, true)) {
            activity.showBuyDialog("popper", dialog);
        }
    }
}
