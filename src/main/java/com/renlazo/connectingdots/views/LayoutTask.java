package com.renlazo.connectingdots.views;

/**
 * Runs on LooperThread's thread, so dropCells is called off the UI thread.
 */
class LayoutTask implements Runnable {
    final LooperThread threadInternal;

    LayoutTask(LooperThread thread) {
        threadInternal = thread;
    }

    @Override
    public void run() {
        threadInternal.dotsView.dropCells();
    }
}
