/*
 * Ad callback for the play screen that, on load, only defers to the base AdListener and changes no
 * views.
 */
package com.renlazo.connectingdots;

class PlayScreenAdListener extends com.google.android.gms.ads.AdListener {
    final PlayScreenActivity activity;

    PlayScreenAdListener(PlayScreenActivity playScreenActivity) {
        activity = playScreenActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
