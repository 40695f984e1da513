/*
 * Adds bonus seconds to the play timer and shows the bonus as a message when a settled loop is
 * large enough.
 */
package com.renlazo.connectingdots;

class AddTimeRunnable implements Runnable {
   final PlayScreenBoard owner;

   AddTimeRunnable(PlayScreenBoard owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if(this.owner.activity.board.getCellsInLoop() >= 4) {
         // The bonus is half the loop's cell count, truncated; a 5-cell loop adds 2 seconds and
         // shows "2".
         this.owner.activity.timerView.setSeconds(this.owner.activity.timerView.getSeconds() + (int)(this.owner.activity.board.getCellsInLoop() * 0.5F), (int)(this.owner.activity.board.getCellsInLoop() * 0.5F));
         this.owner.activity.messageView.showMessage(String.valueOf((int)(this.owner.activity.board.getCellsInLoop() * 0.5F)));
      }

   }
}
