package com.a.c;

import android.view.View;

final class b {
    /**
     * Direct path used by a_2; setRotationY takes the angle y in degrees.
     */
    static void a(final View view, final float y) {view.setRotationY(y);}
}
