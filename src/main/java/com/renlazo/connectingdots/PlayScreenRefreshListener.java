package com.renlazo.connectingdots;

import com.renlazo.connectingdots.views.PlayRefreshListener;

/**
 * Refresh callback for the play board. It changes no state of the activity or the board itself.
 */
class PlayScreenRefreshListener implements PlayRefreshListener {
    final PlayScreenActivity activity;

    PlayScreenRefreshListener(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void onRefresh() {
        activity.board.isRunning();
    }
}
