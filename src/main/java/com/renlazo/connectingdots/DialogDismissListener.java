/*
 * Click handler that closes the dialog it was built with, whatever view was clicked.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
   private final Dialog dialog;

   DialogDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
