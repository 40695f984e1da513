/*
 * Handles the buy button for the freeze-time power-up by charging coins before it shows the
 * purchase dialog.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;

class FreezeTimeBuyListener implements View.OnClickListener {
   final PlayScreenActivity activity;
   private final Dialog dialog;

   FreezeTimeBuyListener(PlayScreenActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The dialog opens only when spendCoins returns true for 200 coins. Otherwise the click does
      // nothing here.
      if(AppUtils.spendCoins(this.activity, 200, true)) {
         this.activity.showBuyDialog("freeze_time", this.dialog);
      }

   }
}
