/*
 * On click, opens the market page for packageNames[0 + adCount / 2]; with adCount 2 that is index
 * 1.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitOptionOneListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitOptionOneListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openMarketPage(this.activity.packageNames[0 + (int)(this.activity.adCount / 2L)]);
   }
}
