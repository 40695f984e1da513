/*
 * Completes a power-up purchase on the play screen. When the coin spend for the named power-up
 * succeeds, it refreshes the coin display, raises the activity's count, shows that count on both
 * the screen counter and the confirmation dialog, and stores it under a key equal to the name. The
 * parent dialog is closed whether or not a purchase happened.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;

class PlayScreenBoostBuyListener implements View.OnClickListener {
    final PlayScreenActivity activity;
    private final String powerName;
    private final Dialog confirmDialog;
    private final Dialog dismissDialog;

    PlayScreenBoostBuyListener(PlayScreenActivity playScreenActivity, String powerUpName, Dialog confirmationDialog, Dialog parentDialog) {
        activity = playScreenActivity;
        powerName = powerUpName;
        confirmDialog = confirmationDialog;
        dismissDialog = parentDialog;
    }

    @Override
    public void onClick(View view) {
        // The name test runs first, so spendCoins is only called for the matching power-up.
        // Because the names are distinct, at most one of the three branches runs. The prices are
        // 100, 200 and 300 coins.
        if (powerName.equals("reshuffler") && AppUtils.spendCoins(activity, 100, false)) {
            activity.showCoins(confirmDialog);
            ++activity.reshuffleCount;
            // Appending "" turns the int into text, so a count of 3 shows as "3" rather than being
            // taken by setText as a resource id.
            activity.reshuffleCountView.setText(activity.reshuffleCount + "");
            ((TextView) confirmDialog.findViewById(R.id.dialogReshuffleCounttextView)).setText(activity.reshuffleCount + "");
            Preferences.setInt(activity, "reshuffler", activity.reshuffleCount);
        }

        if (powerName.equals("freeze_time") && AppUtils.spendCoins(activity, 200, false)) {
            activity.showCoins(confirmDialog);
            ++activity.freezeTimeCount;
            activity.freezeTimeCountView.setText(activity.freezeTimeCount + "");
            ((TextView) confirmDialog.findViewById(R.id.DialogFreezeTimeCountTextView)).setText(activity.freezeTimeCount + "");
            Preferences.setInt(activity, "freeze_time", activity.freezeTimeCount);
        }

        if (powerName.equals("popper") && AppUtils.spendCoins(activity, 300, false)) {
            activity.showCoins(confirmDialog);
            ++activity.popperCount;
            activity.popperCountView.setText(activity.popperCount + "");
            ((TextView) confirmDialog.findViewById(R.id.dialogPopperCountTextView)).setText(activity.popperCount + "");
            Preferences.setInt(activity, "popper", activity.popperCount);
        }

        dismissDialog.dismiss();
    }
}
