/*
 * Banner ad callback for the power-ups screen. Once an ad has loaded, it makes the ad view visible
 * and requests a new layout, so the surrounding views are measured again with the banner shown.
 */
package com.renlazo.connectingdots;

import android.view.View;

import com.google.android.gms.ads.AdView;

class PowerUpsAdListener extends com.google.android.gms.ads.AdListener {
    final PowerUpsActivity activity;
    private final AdView adView;

    PowerUpsAdListener(PowerUpsActivity powerUpsActivity, AdView advertisementView) {
        activity = powerUpsActivity;
        adView = advertisementView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
        adView.requestLayout();
    }
}
