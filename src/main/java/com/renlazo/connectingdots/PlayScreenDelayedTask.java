package com.renlazo.connectingdots;

import java.util.TimerTask;

/**
 * Timer task that posts its work to the UI thread, since Timer runs tasks on its own background
 * thread.
 */
class PlayScreenDelayedTask extends TimerTask {
    final PlayScreenActivity activity;
    private final boolean isGameOver;

    PlayScreenDelayedTask(PlayScreenActivity playScreenActivity, boolean isGameOver) {
        activity = playScreenActivity;
        this.isGameOver = isGameOver;
    }

    @Override
    public void run() {
        // After a pause, not a game over, the task does nothing.
        if (isGameOver) {
            activity.runOnUiThread(new PlayScreenTaskRunnable(this));
        }
    }
}
