package com.renlazo.connectingdots.views;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer-thread tick that raises the text 1 px and lowers alpha by 6, floored at 0. When textY
 * reaches endY, it hides the text and cancels its own timer.
 */
class FadeTask extends TimerTask {
    final DotsView dotsView;

    FadeTask(DotsView view, int endY, Timer timer) {
        dotsView = view;
        this.endY = endY;
        this.timer = timer;
    }

    private final int endY;
    private final Timer timer;

    @Override
    public void run() {
        if (dotsView.textY <= endY) {
            dotsView.showCount = false;
            timer.cancel();
        } else {
            dotsView.textY--;
            if (dotsView.alpha >= 6) {
                dotsView.alpha = dotsView.alpha - 6;
            } else {
                dotsView.alpha = 0;
            }
            dotsView.paint.setAlpha(dotsView.alpha);
        }
        dotsView.postInvalidate();
    }
}
