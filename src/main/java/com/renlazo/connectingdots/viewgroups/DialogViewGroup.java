/*
 * Stacks three children: child 0 fills the group, child 1 sits in the bottom-left corner and child
 * 2 in the bottom-right, each at its measured size and drawn in that order over child 0. The group
 * reports child 0's measured size, and layout needs at least three children.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class DialogViewGroup extends ViewGroup {
    public DialogViewGroup(Context context) {
        super(context);
    }

    public DialogViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(0,0,getWidth(),getHeight());
        getChildAt(1).layout(0,getHeight()-getChildAt(1).getMeasuredHeight(),getChildAt(1).getMeasuredWidth(),getHeight());
        getChildAt(2).layout(getWidth()-getChildAt(2).getMeasuredWidth(),getHeight()-getChildAt(2).getMeasuredHeight(),getWidth(),getHeight());
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        // The group's size comes from child 0 alone; children 1 and 2 never enlarge it.
        setMeasuredDimension(getChildAt(0).getMeasuredWidth(),getChildAt(0).getMeasuredHeight());
    }
}
