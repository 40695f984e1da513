/*
 * Runs on LooperThread's looper after its delay and starts dropCells on that thread.
 */
package com.renlazo.connectingdots.views;

class LayoutTask implements Runnable {
    final LooperThread looperThread;

    LayoutTask(LooperThread thread) {
        looperThread = thread;
    }

    @Override
    public void run() {
        looperThread.dotsView.dropCells();
    }
}
