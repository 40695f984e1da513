/*
 * Places child 0 across the bottom at full width and fits child 1 into the space above it,
 * centering child 1 there when room is left over. onMeasure hands each child the height still
 * unused by earlier children, so child 1's spec already excludes child 0, while the group itself
 * takes the full spec size. Layout runs only with exactly two children.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyCustomViewGroup extends ViewGroup {

    public MyCustomViewGroup(Context context)
    {
        super(context);
    }

    public MyCustomViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()==2)
        {
            View bottomView = getChildAt(0);
            // The vertical space left above child 0.
            int freeHeight = (getMeasuredHeight()-bottomView.getMeasuredHeight());
            bottomView.layout(0,freeHeight,getMeasuredWidth(),getMeasuredHeight());
            View gameBoard = getChildAt(1);
            int freeWidth = getMeasuredWidth()-gameBoard.getMeasuredWidth();
            if(freeHeight >gameBoard.getMeasuredHeight()||freeWidth>gameBoard.getMeasuredWidth()) {

                // Example: 1080x1920 group, child 0 400 high, child 1 1000x1000. freeHeight is
                // 1520, so child 1 gets left 40, top 260, bottom 1260.
                gameBoard.layout(freeWidth>>1, (freeHeight - gameBoard.getMeasuredHeight()) >> 1, (freeWidth >> 1) + gameBoard.getMeasuredWidth(), getMeasuredHeight() - getChildAt(0).getMeasuredHeight() - ((freeHeight - gameBoard.getMeasuredHeight()) >> 1));
            }
            else
            {
                // Without centering, child 1 is pinned top-left and stretched or cut to the full
                // height above child 0, whatever its measured height.
                gameBoard.layout(0,0,gameBoard.getMeasuredWidth(),getMeasuredHeight()-getChildAt(0).getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int spec = heightMeasureSpec;
        // Example: a 1920 height spec measures child 0 against 1920; if it comes out 400 high,
        // child 1 is measured against 1520 in the same mode.
        for(int i=0;i<childCount;i++)
        {
            final View child = getChildAt(i);
            measureChild(child,widthMeasureSpec,spec);
            spec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec)-child.getMeasuredHeight(),MeasureSpec.getMode(spec));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec));
    }

}
