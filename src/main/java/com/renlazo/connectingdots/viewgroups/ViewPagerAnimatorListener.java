/*
 * When an animation ends, passes the view group's currentIndex to its pageChangeListener; start
 * and repeat do nothing.
 */
package com.renlazo.connectingdots.viewgroups;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ViewPagerAnimatorListener extends AnimatorListenerAdapter {
    final MyCustomViewPagerViewGroup viewGroup;
    ViewPagerAnimatorListener(MyCustomViewPagerViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // pageChangeListener must be set by the time an animation ends, or this call throws
        // NullPointerException.
        viewGroup.pageChangeListener.onValueChanged(viewGroup.currentIndex);
    }
}
