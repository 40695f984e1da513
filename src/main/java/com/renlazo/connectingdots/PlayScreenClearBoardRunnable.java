package com.renlazo.connectingdots;

class PlayScreenClearBoardRunnable implements Runnable {
    final PlayScreenActivity activity;

    PlayScreenClearBoardRunnable(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void run() {
        // Clears the board once time is up; the end of that animation opens the game-over dialog.
        activity.board.animateCellsOut(true);
    }
}
