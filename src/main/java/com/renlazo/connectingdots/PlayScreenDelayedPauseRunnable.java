package com.renlazo.connectingdots;

class PlayScreenDelayedPauseRunnable implements Runnable {
    final PlayScreenActivity activity;

    PlayScreenDelayedPauseRunnable(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void run() {
        // Puts the board back into the running state when this runnable executes.
        activity.board.setRunning(true);
    }
}
