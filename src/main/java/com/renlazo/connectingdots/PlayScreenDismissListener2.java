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
      // paused holds whether the game is over. From the pause dialog the timer is reset and the
      // board cleared, whose end starts a new round; after game over the game and timer start over
      // at once. The dialog closes either way.
      if(!this.paused) {
         this.activity.timerView.reset();
         this.activity.board.animateCellsOut(true);
      } else {
         this.activity.resetGame();
         this.activity.timerView.startAnimation();
      }

      this.dialog.dismiss();
   }
}
