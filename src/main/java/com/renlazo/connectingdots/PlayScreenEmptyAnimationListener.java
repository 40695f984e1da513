/*
 * Counter-stopped callback that does nothing, so a coin counter animation using it ends without a
 * follow-up step.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CounterStoppedListener;

class PlayScreenEmptyAnimationListener implements CounterStoppedListener {
    final PlayScreenActivity activity;

    PlayScreenEmptyAnimationListener(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void onStopped() {
    }
}
