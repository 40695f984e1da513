/*
 * Runnable, posted to the UI thread, that opens the play screen's pause dialog with its flag set
 * to true.
 */
package com.renlazo.connectingdots;

class GameOverDialogRunnable implements Runnable {
   final PlayScreenBoard owner;

   GameOverDialogRunnable(PlayScreenBoard owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.activity.showPauseDialog(true);
   }
}
