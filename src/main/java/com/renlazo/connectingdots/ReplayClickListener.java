package com.renlazo.connectingdots;

import android.app.Dialog;
import android.view.View;

class ReplayClickListener implements View.OnClickListener {
   final PlayScreenActivity activity;
   private final boolean isGameOver;
   private final Dialog dialog;

   ReplayClickListener(PlayScreenActivity activity, boolean isGameOver, Dialog dialog) {
      this.activity = activity;
      this.isGameOver = isGameOver;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // From the pause dialog the timer is reset and the board cleared, whose end starts a new
      // round; after game over the game and timer start over at once. The dialog closes either
      // way.
      if(!this.isGameOver) {
         this.activity.timerView.reset();
         this.activity.board.animateCellsOut(true);
      } else {
         this.activity.resetGame();
         this.activity.timerView.startAnimation();
      }

      this.dialog.dismiss();
   }
}
