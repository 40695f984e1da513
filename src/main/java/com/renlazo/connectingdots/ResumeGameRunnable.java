package com.renlazo.connectingdots;

class ResumeGameRunnable implements Runnable {
   final PlayScreenTimer owner;

   ResumeGameRunnable(PlayScreenTimer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // Shows the pause dialog with true once time has run out.
      this.owner.activity.showPauseDialog(true);
   }
}
