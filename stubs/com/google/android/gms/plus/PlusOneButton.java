package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the social +1 button (no sign-in service here): a plain view that layouts inflate
 * and that keeps the url it is given.
 */
public class PlusOneButton extends View {
    private String url;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String url, int requestCode) {
        this.url = url;
    }
}
