package com.renlazo.connectingdots.views;

/**
 * Called by TimerView when its intro animation has filled the timer.
 */
public interface PlayRefreshListener {
    void onRefresh();
}
