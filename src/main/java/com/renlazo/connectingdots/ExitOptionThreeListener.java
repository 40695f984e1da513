/*
 * On click, opens the market page for packageNames[2 + adCount / 2]; with adCount 2 that is index
 * 3.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitOptionThreeListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitOptionThreeListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openMarketPage(this.activity.packageNames[2 + (int)(this.activity.adCount / 2L)]);
   }
}
