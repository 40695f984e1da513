package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CounterStoppedListener;

/**
 * Counter-stop listener with an empty body, so nothing follows when the counter stops.
 */
class EmptyCoinCounterUpdater implements CounterStoppedListener {
   final ThemesActivity activity;

   EmptyCoinCounterUpdater(ThemesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStopped() {
   }
}
