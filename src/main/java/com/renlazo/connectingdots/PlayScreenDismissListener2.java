package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class PlayScreenDismissListener2 implements View.OnClickListener {
   final PlayScreenActivity activity;
   private final boolean paused;
   private final Dialog dialog;

   PlayScreenDismissListener2(PlayScreenActivity activity, boolean paused, Dialog dialog) {
      this.activity = activity;
      this.paused = paused;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // If not paused, the timer and board resume. If paused, the game and timer start over. The
      // dialog closes either way.
      if(!this.paused) {
         this.activity.timerView.resume();
         this.activity.board.setRunning(true);
      } else {
         this.activity.resetGame();
         this.activity.timerView.restart();
      }

      this.dialog.dismiss();
   }
}
