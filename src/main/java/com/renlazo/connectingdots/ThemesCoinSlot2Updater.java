/*
 * Chains counter animations. When the counter stops, it loads the Integer at index 3 of the shared
 * vector into the counter and starts the animation again.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CoinCounterView;
import com.renlazo.connectingdots.views.CounterStoppedListener;

import java.util.Vector;

class ThemesCoinSlot2Updater implements CounterStoppedListener {
   final ThemesActivity activity;
   private final CoinCounterView coinCounter;
   private final Vector values;

   ThemesCoinSlot2Updater(ThemesActivity activity, CoinCounterView coinCounter, Vector values) {
      this.activity = activity;
      this.coinCounter = coinCounter;
      this.values = values;
   }

   @Override
   public void onStopped() {
      // The vector must hold an Integer at index 3, or the get or the cast fails when the counter
      // stops.
      this.coinCounter.setValue((Integer)this.values.get(3));
      this.coinCounter.startAnimation();
   }
}
