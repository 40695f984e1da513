/*
 * Board view that passes board events to the play screen activity. A settle starts the countdown
 * the first time and can add bonus time. A clear either ends the game or starts a new round. Both
 * callbacks read the shared GameController state to check whether time is up.
 */
package com.renlazo.connectingdots;

import android.content.Context;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.views.DotsView;

class PlayScreenBoard extends DotsView {
   final PlayScreenActivity activity;

   PlayScreenBoard(PlayScreenActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   /**
    * countdownStarted guards the timer start so it happens once. Each settle while time remains
    * then queues bonus time.
    */
   @Override
   public void onSettled() {
      if(!this.activity.countdownStarted) {
         this.activity.countdownStarted = true;
         this.activity.timerView.startCountdown();
         this.activity.isPlaying = true;
      }

      // Bonus time is posted with runOnUiThread because it updates the timer and message views,
      // and Android views must be changed on the UI thread.
      if(!((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
         this.activity.runOnUiThread(new AddTimeRunnable(this));
      }

   }

   @Override
   public void onCellsCleared() {
      // When time is up, the game-over dialog is posted only if bestScoreShown is still false.
      if(((DotsBoard)GameController.getInstance().getState()).isTimeUp()) {
         if(!this.activity.bestScoreShown) {
            this.activity.runOnUiThread(new GameOverDialogRunnable(this));
         }
      } else {
         // With time left, a cleared board leads to a reset game and a restarted timer animation.
         this.activity.resetGame();
         this.activity.timerView.startAnimation();
      }

   }
}
