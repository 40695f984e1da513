/*
 * On a page change, shows the top layout of the selected power-up slide and hides it on every
 * other child of the pager.
 */
package com.renlazo.connectingdots;

import android.view.View;
import android.widget.RelativeLayout;

import com.renlazo.connectingdots.ui.OnValueListener;

class PowerUpsPageSelectListener implements OnValueListener {
    final PowerUpsActivity activity;

    PowerUpsPageSelectListener(PowerUpsActivity powerUpsActivity) {
        activity = powerUpsActivity;
    }

    @Override
    public void onValueChanged(int position) {
        // The child index is compared directly with the page position. Each child must contain
        // powerupSlideTopLayout, or setVisibility is called on null.
        for (int index = 0; index < activity.viewPager.getChildCount(); index++) {
            RelativeLayout topLayout = (RelativeLayout) activity.viewPager.getChildAt(index).findViewById(R.id.powerupSlideTopLayout);
            if (index == position) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
