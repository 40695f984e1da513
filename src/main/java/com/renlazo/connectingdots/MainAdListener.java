/*
 * Ad listener bound to the main activity. When an ad loads, it only calls the base AdListener.
 */
package com.renlazo.connectingdots;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
   final MainActivity activity;

   MainAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdLoaded() {
      super.onAdLoaded();
   }
}
