package com.renlazo.connectingdots.views;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.TimeUpAction;

import java.util.TimerTask;

/**
 * The round's countdown, every second: takes one second off the timer on its UI thread, and at 0
 * stops the timers and tells the game that time is up.
 */
class TimerCountdownTask extends TimerTask {
    final TimerView timerView;

    TimerCountdownTask(TimerView view) {
        timerView = view;
    }

    @Override
    public void run() {
        timerView.post(this::step);
    }

    private void step() {
        if (timerView.seconds > 0) {
            timerView.setSeconds(timerView.seconds - 1, -1);
        }
        if (timerView.seconds == 0 && cancel()) {
            timerView.stopTimers();
            GameController.getInstance().applyAction(new TimeUpAction());
        }
    }
}
