/*
 * A linear interpolator that invalidates the view on each frame, so the ScaleX change in
 * animateSelect redraws.
 */
package com.renlazo.connectingdots.views;

import android.view.animation.LinearInterpolator;

class ScaleXInvalidator extends LinearInterpolator {
    final DotsView dotsView;

    ScaleXInvalidator(DotsView view) {
        dotsView = view;
    }

    @Override
    public float getInterpolation(float input) {
        dotsView.invalidate();
        return super.getInterpolation(input);
    }
}
