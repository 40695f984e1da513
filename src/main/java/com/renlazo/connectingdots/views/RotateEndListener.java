package com.renlazo.connectingdots.views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The start locks touch; the end calls startRotateAnim again, so spins keep chaining.
 */
class RotateEndListener extends AnimatorListenerAdapter {
    final DotsView dotsView;

    RotateEndListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dotsView.touchEnabled = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dotsView.startRotateAnim();
    }
}
