/*
 * On click, opens the market page for packageNames[1 + adCount / 2]; with adCount 2 that is index
 * 2.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitOptionTwoListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitOptionTwoListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.openMarketPage(this.activity.packageNames[1 + (int)(this.activity.adCount / 2L)]);
   }
}
