package com.google.b.a.a;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.b.a.k;

/**
 * Stand-in for the game services' base activity (no sign-in service here). Sign-in happens
 * locally: k() connects the client, which reports success through h() on the main looper; g(), the
 * failure callback, is never called by this stand-in.
 */
public abstract class a extends Activity {
    private SignInHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SignInHelper(new k(this));
    }

    public SignInHelper i() {
        return helper;
    }

    public k j() {
        return helper.client;
    }

    /** Begins sign-in. */
    public void k() {
        j().c();
    }

    /** Sign-in failed. */
    public abstract void g();

    /** Sign-in succeeded. */
    public abstract void h();
}
