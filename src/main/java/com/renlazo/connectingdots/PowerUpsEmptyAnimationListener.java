/*
 * Counter-stopped callback that does nothing, so a coin counter animation using it ends without a
 * follow-up step.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CounterStoppedListener;

class PowerUpsEmptyAnimationListener implements CounterStoppedListener {
    final PowerUpsActivity activity;

    PowerUpsEmptyAnimationListener(PowerUpsActivity powerUpsActivity) {
        activity = powerUpsActivity;
    }

    @Override
    public void onStopped() {
    }
}
