package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener (no ad network here). onAdLoaded() is called when an ad
 * has loaded.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
