/*
 * Places three children at their measured sizes: child 0 in the top-left corner, child 1 against
 * the left edge and child 2 against the right edge, both centered vertically. Every child is
 * measured against the group's full specs, and layout requires all three children.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PlayScreenSlidesViewgroup extends ViewGroup {


    public PlayScreenSlidesViewgroup(Context context) {
        super(context);
    }

    public PlayScreenSlidesViewgroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayScreenSlidesViewgroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View playButton = getChildAt(0);
        playButton.layout(0, 0, playButton.getMeasuredWidth(), playButton.getMeasuredHeight());

        View availableGames = getChildAt(1);
        // Minus binds tighter than the shift, so the top is (height - child height) halved and
        // rounded down; example: 1000 - 300 gives 350.
        availableGames.layout(0, getHeight() - availableGames.getMeasuredHeight() >> 1, availableGames.getMeasuredWidth(), ((getHeight() - availableGames.getMeasuredHeight()) >> 1) + availableGames.getMeasuredHeight());

        View achievements = getChildAt(2);
        // The right edge works out to the group width, since the child width is subtracted and
        // added back.
        achievements.layout((getWidth() - achievements.getMeasuredWidth()), (getHeight() - achievements.getMeasuredHeight()) >> 1, getWidth() - achievements.getMeasuredWidth() + achievements.getMeasuredWidth(), ((getHeight() - achievements.getMeasuredHeight()) >> 1) + achievements.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }
}
