package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the game services' sign-in helper (no sign-in service here): it holds the client
 * and the number of automatic sign-in attempts asked for.
 */
public class GameHelper {
    final GoogleApiClient client;
    private int maxAutoSignInAttempts;

    GameHelper(GoogleApiClient client) {
        this.client = client;
    }

    public void setMaxAutoSignInAttempts(int maxAutoSignInAttempts) {
        this.maxAutoSignInAttempts = maxAutoSignInAttempts;
    }
}
