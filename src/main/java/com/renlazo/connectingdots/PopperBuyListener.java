/*
 * Handles the buy button for the popper power-up by charging coins before it shows the purchase
 * dialog.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;

class PopperBuyListener implements View.OnClickListener {
   final PlayScreenActivity activity;
   private final Dialog dialog;

   PopperBuyListener(PlayScreenActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The dialog opens only when spendCoins returns true for 300 coins. Otherwise the click does
      // nothing here.
      if(AppUtils.spendCoins(this.activity, 300, true)) {
         this.activity.showBuyDialog("popper", this.dialog);
      }

   }
}
