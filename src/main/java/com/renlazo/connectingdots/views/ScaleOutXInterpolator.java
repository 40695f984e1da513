/*
 * A linear interpolator that invalidates the view on each frame, so the ScaleX part of
 * animateCellsOut redraws.
 */
package com.renlazo.connectingdots.views;

import android.view.animation.LinearInterpolator;

class ScaleOutXInterpolator extends LinearInterpolator {
    final DotsView dotsView;

    ScaleOutXInterpolator(DotsView view) {
        dotsView = view;
    }

    @Override
    public float getInterpolation(float input) {
        dotsView.invalidate();
        return super.getInterpolation(input);
    }
}
