/*
 * Locks touch while a drop runs, then unlocks it, calls onSettled, and quits the current looper
 * when it is not the main one.
 */
package com.renlazo.connectingdots.views;

import android.os.Looper;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DropEndListener extends AnimatorListenerAdapter {
    final DotsView dotsView;

    DropEndListener(DotsView view) {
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
        dotsView.touchEnabled = true;
        dotsView.onSettled();
        // A drop that LooperThread started ends that thread's looper, so the thread finishes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Looper.myLooper().quit();
        }
    }
}
