/*
 * Buys one power-up on the power-ups screen after confirmation. The index picks the price and key:
 * 0 is reshuffler at 100, 1 is freeze_time at 200, and 2 is popper at 300. When the spend
 * succeeds, the activity count rises, is saved, and is written into the slide's count text. Coins
 * are then reloaded and the dialog closed whatever the outcome.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.MyTextView;

/**
 * Click handler for the buy button on the power-ups screen. slideView is the slide whose count
 * text gets updated.
 */
class PowerUpsBuyListener implements View.OnClickListener {
    final PowerUpsActivity activity;
    private final View slideView;
    private final int powerIndex;
    private final Dialog dialog;

    PowerUpsBuyListener(PowerUpsActivity powerUpsActivity, View view, int powerUpIndex, Dialog confirmDialog) {
        activity = powerUpsActivity;
        slideView = view;
        powerIndex = powerUpIndex;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        MyTextView countText = (MyTextView) slideView.findViewById(R.id.powerupsCount);
        // The index is checked before spendCoins, so only the matching power-up is charged. An
        // index outside 0 to 2 charges nothing.
        if (powerIndex == 0 && AppUtils.spendCoins(activity, 100, false)) {
            ++activity.reshuffleCount;
            Preferences.setInt(activity, "reshuffler", activity.reshuffleCount);
            // Counts under 10 get a leading zero to keep two digits, so 7 shows as "07" and 12 as
            // "12".
            if (activity.reshuffleCount < 10) {
                countText.setText("0" + activity.reshuffleCount);
            } else {
                countText.setText(activity.reshuffleCount + "");
            }
        }

        if (powerIndex == 1 && AppUtils.spendCoins(activity, 200, false)) {
            ++activity.freezeTimeCount;
            Preferences.setInt(activity, "freeze_time", activity.freezeTimeCount);
            if (activity.freezeTimeCount < 10) {
                countText.setText("0" + activity.freezeTimeCount);
            } else {
                countText.setText(activity.freezeTimeCount + "");
            }
        }

        if (powerIndex == 2 && AppUtils.spendCoins(activity, 300, false)) {
            ++activity.popperCount;
            Preferences.setInt(activity, "popper", activity.popperCount);
            if (activity.popperCount < 10) {
                countText.setText("0" + activity.popperCount);
            } else {
                countText.setText(activity.popperCount + "");
            }
        }

        // invalidate redraws the custom text view, and loadCoins refreshes the coin total after
        // any spend.
        countText.invalidate();
        activity.loadCoins();
        dialog.dismiss();
    }
}
