package com.renlazo.connectingdots.views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.renlazo.connectingdots.util.Preferences;

/**
 * After the spin: plays the shift sound when sound is on, shows the "+n" text and drops the cells;
 * the drop's end re-enables touch and calls onSettled.
 */
class SpinEndListener extends AnimatorListenerAdapter {
    final DotsView dotsView;

    SpinEndListener(DotsView view) {
        dotsView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // shiftPlayer is null once releaseSounds has run, or when no player could be made.
        if (dotsView.shiftPlayer != null && Preferences.getBoolean(dotsView.getContext(), "sound")) {
            dotsView.shiftPlayer.start();
        }
        dotsView.showCount = true;
        dotsView.startTextFade();
        dotsView.dropCells();
    }
}
