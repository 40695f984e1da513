package com.renlazo.connectingdots.viewgroups;

import android.view.animation.LinearInterpolator;

// Linear interpolator that requests a layout of the view group on every animation frame.

class ViewPagerLayoutInterpolator extends LinearInterpolator{
    final MyCustomViewPagerViewGroup viewGroup;
    ViewPagerLayoutInterpolator( MyCustomViewPagerViewGroup viewGroup ){
        super();
        this.viewGroup = viewGroup;
    }
    @Override
    public float getInterpolation(float input) {
        // Requests a new layout on every frame so positions computed in onLayout follow the
        // animation; the output stays linear.
        viewGroup.requestLayout();

        return super.getInterpolation(input);
    }
};
