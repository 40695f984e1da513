package com.a.c;

import android.view.View;

import com.a.c.a.a;

/**
 * The direct branch goes to b, which calls View.setRotationY.
 */
public final class a_2 {
    // Sets the Y rotation through the wrapper when its flag is set, else directly on the view.
    public static void a(final View view, final float y) {
        if (a.a) a.a(view).f(y);
        else b.a(view, y);
    }
}
