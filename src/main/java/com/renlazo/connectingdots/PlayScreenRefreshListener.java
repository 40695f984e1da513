package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.PlayRefreshListener;

/**
 * Refresh callback for the play board: once the timer has filled, the dots are laid out and drop in.
 */
class PlayScreenRefreshListener implements PlayRefreshListener {
    final PlayScreenActivity activity;

    PlayScreenRefreshListener(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void onRefresh() {
        activity.board.layoutCells();
    }
}
