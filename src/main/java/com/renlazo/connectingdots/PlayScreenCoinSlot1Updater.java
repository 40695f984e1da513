/*
 * Reacts to the coin counter stopping by loading the next stored value into it and animating
 * again.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CoinCounterView;
import com.renlazo.connectingdots.views.CounterStoppedListener;

import java.util.Vector;

class PlayScreenCoinSlot1Updater implements CounterStoppedListener {
    final PlayScreenActivity activity;
    private final CoinCounterView coinCounter;
    private final Vector coinValues;

    PlayScreenCoinSlot1Updater(PlayScreenActivity playScreenActivity, CoinCounterView counterView, Vector values) {
        activity = playScreenActivity;
        coinCounter = counterView;
        coinValues = values;
    }

    @Override
    public void onStopped() {
        // Reads index 2, one past this slot's number. The raw Vector must hold an Integer there,
        // or the get or the cast throws.
        coinCounter.setValue((Integer) coinValues.get(2));
        coinCounter.startAnimation();
    }
}
