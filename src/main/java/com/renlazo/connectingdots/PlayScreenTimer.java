package com.renlazo.connectingdots;

import android.content.Context;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.views.DotsView;

class PlayScreenTimer extends DotsView {
   final PlayScreenActivity activity;

   PlayScreenTimer(PlayScreenActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   /**
    * wasPaused guards the timer start so it happens once. Each settle while time remains then
    * queues bonus time.
    */
   @Override
   public void onSettled() {
      if(!this.activity.wasPaused) {
         this.activity.wasPaused = true;
         this.activity.timerView.startCountdown();
         this.activity.isPlaying = true;
      }

      if(!((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
         // Bonus time runs on the UI thread because it updates the timer and message views.
         this.activity.runOnUiThread(new AddTimeRunnable(this));
      }

   }

   @Override
   public void onCellsCleared() {
      if(((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
         if(!this.activity.bestScoreShown) {
            this.activity.runOnUiThread(new ResumeGameRunnable(this));
         }
      } else {
         this.activity.resetGame();
         this.activity.timerView.startAnimation();
      }

   }
}
