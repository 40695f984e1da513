package com.google.android.gms.b.a;

import android.os.Handler;
import android.os.Looper;

import com.google.b.a.a.a;

/**
 * Stand-in for the game services' client (no sign-in service here). c() connects locally and tells
 * the activity through h(), posted to the main looper rather than called from inside c().
 */
public class k {
    private final a activity;
    private boolean connected;

    public k(a activity) {
        this.activity = activity;
    }

    public void c() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.h();
            }
        });
    }

    public boolean d() {
        return connected;
    }
}
