package com.renlazo.connectingdots.views;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer thread. It changes the owner's fields directly, and postInvalidate lets it
 * request a redraw from that thread.
 */
class CoinCounterTask extends TimerTask {
    final CoinCounterView owner;
    private final int limit;
    // The timer this task is scheduled on, which the owner may already have replaced or dropped
    private final Timer timer;

    CoinCounterTask(CoinCounterView owner, int limit) {
        this.owner = owner;
        this.limit = limit;
        this.timer = owner.timer;
    }

    /**
     * Cancels this task and its own timer. The owner's fields are cleared, which lets startAnimation
     * build a new timer and reset the counts, only while they still hold this roll.
     */
    private void stop() {
        cancel();
        timer.cancel();
        synchronized (owner) {
            if (owner.animationTask == this) {
                owner.animationTask = null;
                owner.timer = null;
            }
        }
    }

    @Override
    public void run() {
        // After travelling two heights, a line wraps to the top showing its count plus two, since
        // the other line shows the number in between. With limit 40, each line spans 0 to 80 and
        // the lines stay 40 apart.
        if (owner.upperOffset >= limit* 2) {
            // Reset the text
            owner.upperOffset = 0;
            owner.upperCount += 2;
        } else {
            // Increment offset
            owner.upperOffset += 1;
            // If offset >= limit and count == value
            if (owner.upperCount == owner.value && owner.upperOffset >= limit) {
                // Set above value
                owner.lowerOffset = -limit;
                // Tell the listener that we have stopped
                owner.counterStoppedListener.onStopped();
                stop();
            }
        }

        // Same logic for lower offset and count
        if (owner.lowerOffset >= limit* 2) {
            // Reset the text
            owner.lowerOffset = 0;
            owner.lowerCount += 2;
        } else {
            // Increment offset
            owner.lowerOffset += 1;
            // If offset >= limit and count == value
            if (owner.lowerCount == owner.value && owner.lowerOffset >= limit) {
                // Set above value
                owner.upperOffset = -limit;
                // Tell the listener that we have stopped
                owner.counterStoppedListener.onStopped();
                stop();
            }
        }
        // Redraw screen
        owner.postInvalidate();
    }
}
