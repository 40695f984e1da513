/*
 * On click, sets the exit activity's result to its OK code and then finishes the activity.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ExitOkListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitOkListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.setResult(ExitActivity.resultExitOk);
      this.activity.finish();
   }
}
