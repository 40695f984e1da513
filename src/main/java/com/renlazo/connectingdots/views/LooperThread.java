package com.renlazo.connectingdots.views;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a looper that calls dropCells() after a short delay.
 */
class LooperThread implements Runnable {
    final DotsView dotsView;

    LooperThread(DotsView view) {
        dotsView = view;
    }

    @Override
    public void run() {
        // The Handler needs this thread's looper; loop() blocks until that looper quits, which
        // DropEndListener does when the drop ends.
        Looper.prepare();
        new Handler().postDelayed(new LayoutTask(this), 100);
        Looper.loop();
        Looper.myLooper().quit();
    }
}
