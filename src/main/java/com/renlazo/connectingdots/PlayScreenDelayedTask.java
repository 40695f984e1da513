package com.renlazo.connectingdots;

import java.util.TimerTask;

/**
 * Timer task that posts its work to the UI thread, since Timer runs tasks on its own background
 * thread.
 */
class PlayScreenDelayedTask extends TimerTask {
    final PlayScreenActivity activity;
    private final boolean shouldRun;

    PlayScreenDelayedTask(PlayScreenActivity playScreenActivity, boolean isActive) {
        activity = playScreenActivity;
        shouldRun = isActive;
    }

    @Override
    public void run() {
        // When built with false, the task does nothing.
        if (shouldRun) {
            activity.runOnUiThread(new PlayScreenTaskRunnable(this));
        }
    }
}
