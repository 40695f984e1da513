/*
 * Fills the whole group with child 0 at the group's final size; every child is measured against
 * the group's own specs, but only child 0 is placed, so one child is required.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OthersSlideViewGroup extends ViewGroup {


    public OthersSlideViewGroup(Context context) {
        super(context);
    }

    public OthersSlideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OthersSlideViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        // Laid out to the group's bounds even if child 0 measured smaller.
        content.layout(0,0,getWidth(),getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }
}
