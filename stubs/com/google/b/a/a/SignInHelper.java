package com.google.b.a.a;

import com.google.android.gms.b.a.k;

/**
 * Stand-in for the game services' sign-in helper (no sign-in service here): it holds the client
 * and the kind of clients asked for.
 */
public class SignInHelper {
    final k client;
    private int requestedClients;

    SignInHelper(k client) {
        this.client = client;
    }

    public void b(int requestedClients) {
        this.requestedClients = requestedClients;
    }
}
