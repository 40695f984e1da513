package com.renlazo.connectingdots;

class PlayScreenDelayedPauseRunnable implements Runnable {
    final PlayScreenActivity activity;

    PlayScreenDelayedPauseRunnable(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void run() {
        // Clears the board once time is up; the end of that animation opens the game-over dialog.
        activity.board.animateCellsOut(true);
    }
}
