/*
 * Reacts to the coin counter stopping by loading the next stored value into it and animating
 * again.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CoinCounterView;
import com.renlazo.connectingdots.views.CounterStoppedListener;

import java.util.Vector;

class PowerUpsCoinSlot0Updater implements CounterStoppedListener {
    final PowerUpsActivity activity;
    private final CoinCounterView coinCounter;
    private final Vector coinValues;

    PowerUpsCoinSlot0Updater(PowerUpsActivity powerUpsActivity, CoinCounterView counterView, Vector values) {
        activity = powerUpsActivity;
        coinCounter = counterView;
        coinValues = values;
    }

    @Override
    public void onStopped() {
        // Reads index 1, one past this slot's number. The raw Vector must hold an Integer there,
        // or the get or the cast throws.
        coinCounter.setValue((Integer) coinValues.get(1));
        coinCounter.startAnimation();
    }
}
