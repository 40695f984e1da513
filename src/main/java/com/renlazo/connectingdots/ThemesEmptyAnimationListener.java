/*
 * Counter-stopped callback with an empty body, so nothing further happens when the counter stops.
 */
package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.CounterStoppedListener;

class ThemesEmptyAnimationListener implements CounterStoppedListener {
   final ThemesActivity activity;

   ThemesEmptyAnimationListener(ThemesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStopped() {
   }
}
