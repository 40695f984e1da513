/*
 * On click, sets the exit activity's result to its cancel code and then finishes the activity.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitCancelListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitCancelListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.setResult(ExitActivity.resultExitCancel);
      this.activity.finish();
   }
}
