package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the game services' base activity (no sign-in service here). Sign-in happens
 * locally: beginUserInitiatedSignIn() connects the client, which reports success through
 * onSignInSucceeded() on the main looper; onSignInFailed() is never called by this stand-in.
 */
public abstract class BaseGameActivity extends Activity {
    private GameHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new GameHelper(new GoogleApiClient(this));
    }

    public GameHelper getGameHelper() {
        return helper;
    }

    public GoogleApiClient getApiClient() {
        return helper.client;
    }

    public void beginUserInitiatedSignIn() {
        getApiClient().connect();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
