package com.a.c;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * The direct branch goes to b, which calls View.setRotationY.
 */
public final class a_2 {
    // Sets the Y rotation through the wrapper when its flag is set, else directly on the view.
    public static void a(final View view, final float y) {
        if (AnimatorProxy.NEEDS_PROXY) AnimatorProxy.wrap(view).setRotationY(y);
        else b.a(view, y);
    }
}
