package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener (no ad network here). a() is called when an ad has
 * loaded.
 */
public class AdListener {
    public void a() {
    }
}
