/*
 * Handles a tap on a power-up slide by opening its buy dialog when AppUtils.spendCoins, called
 * with true, accepts that power-up's price.
 */
package com.renlazo.connectingdots;

import android.view.View;

import com.renlazo.connectingdots.ui.OnItemClickListener;
import com.renlazo.connectingdots.util.AppUtils;

class PowerUpsItemClickListener implements OnItemClickListener {
    final PowerUpsActivity activity;

    PowerUpsItemClickListener(PowerUpsActivity powerUpsActivity) {
        activity = powerUpsActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The slide's tag, not position, chooses the power-up: 0 costs 100, 1 costs 200 and 2
        // costs 300. Other values do nothing, and a missing tag fails on unboxing.
        Integer index = (Integer) view.getTag();
        if (index == 0 && AppUtils.spendCoins(activity, 100, true)) {
            activity.showBuyDialog(view, index);
        }

        if (index == 1 && AppUtils.spendCoins(activity, 200, true)) {
            activity.showBuyDialog(view, index);
        }

        if (index == 2 && AppUtils.spendCoins(activity, 300, true)) {
            activity.showBuyDialog(view, index);
        }
    }
}
