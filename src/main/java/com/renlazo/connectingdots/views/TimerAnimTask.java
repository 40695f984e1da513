package com.renlazo.connectingdots.views;

import java.util.TimerTask;

/**
 * Intro of the timer, every 20 ms: fills it from its current seconds to 60, then stops the timer
 * and tells the completion listener. Each step runs on the view's UI thread.
 */
class TimerAnimTask extends TimerTask {
    final TimerView timerView;

    TimerAnimTask(TimerView view) {
        timerView = view;
    }

    @Override
    public void run() {
        timerView.post(this::step);
    }

    private void step() {
        if (timerView.seconds < 60) {
            timerView.setSeconds(timerView.seconds + 1, 1);
        } else if (cancel()) {
            // cancel() is true only the first time, so steps still queued do not finish it again.
            timerView.stopTimers();
            timerView.completionListener.onRefresh();
        }
    }
}
