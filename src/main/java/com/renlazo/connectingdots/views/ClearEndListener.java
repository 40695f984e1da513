package com.renlazo.connectingdots.views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * The start locks touch; the end hands control to the subclass through onCellsCleared.
 */
class ClearEndListener extends AnimatorListenerAdapter {
    final DotsView dotsView;

    ClearEndListener(DotsView view) {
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
        dotsView.onCellsCleared();
    }
}
