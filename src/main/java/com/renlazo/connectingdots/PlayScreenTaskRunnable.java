/*
 * Runs on the UI thread after the game-over delay, showing the interstitial ad before calling
 * initAds.
 */
package com.renlazo.connectingdots;

class PlayScreenTaskRunnable implements Runnable {
    final PlayScreenDelayedTask task;

    PlayScreenTaskRunnable(PlayScreenDelayedTask delayedTask) {
        task = delayedTask;
    }

    @Override
    public void run() {
        task.activity.showInterstitialAd();
        task.activity.initAds();
    }
}
