/*
 * On click, opens the market page for packageNames[3 + adCount / 2]; with adCount 2 that is index
 * 4.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitOptionFourListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitOptionFourListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openMarketPage(this.activity.packageNames[3 + (int)(this.activity.adCount / 2L)]);
   }
}
