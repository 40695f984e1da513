/*
 * Divides the height between two full-width children: child 0 takes the top 65 percent and child 1
 * is given the rest and pinned to the bottom edge. The title is measured first because child 1's
 * height spec is derived from it; with fewer than two children nothing is measured or placed.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HomeScreenTwoLayoutViewGroup extends ViewGroup {


    public HomeScreenTwoLayoutViewGroup(Context context) {
        super(context);
    }

    public HomeScreenTwoLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScreenTwoLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()>=2) {
            View title = getChildAt(0);
            title.layout(0, 0, getMeasuredWidth(), title.getMeasuredHeight());
            View playButtonOne = getChildAt(1);
            // Placed upward from the bottom by its measured height, so it stays flush with the
            // bottom edge.
            playButtonOne.layout(0, getMeasuredHeight() - playButtonOne.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() >= 2) {
            View title = getChildAt(0);
            // Example: 1000 high gives the title 650 and leaves 350 for child 1; the float product
            // is truncated toward zero.
            int titleHeight = (int) (0.65f * getMeasuredHeight());
            measureChild(title, widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.getMode(heightMeasureSpec)));

            View playButton = getChildAt(1);
            measureChild(playButton, widthMeasureSpec, MeasureSpec.makeMeasureSpec((getMeasuredHeight() - title.getMeasuredHeight()), MeasureSpec.getMode(heightMeasureSpec)));
        }
    }
}
