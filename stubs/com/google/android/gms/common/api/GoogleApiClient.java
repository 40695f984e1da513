package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Stand-in for the game services' client (no sign-in service here). connect() connects locally and
 * tells the activity through onSignInSucceeded(), posted to the main looper rather than called
 * from inside connect().
 */
public class GoogleApiClient {
    private final BaseGameActivity activity;
    private boolean connected;

    public GoogleApiClient(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.onSignInSucceeded();
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }
}
