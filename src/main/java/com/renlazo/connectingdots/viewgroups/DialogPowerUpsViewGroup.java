/*
 * Stacks two children: child 0 fills the group and child 1 sits in the top-right corner at its own
 * measured size, drawn over child 0 because later children draw on top. The group takes child 0's
 * measured size, so two children must be present before measure or layout runs.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class DialogPowerUpsViewGroup extends ViewGroup {
    public DialogPowerUpsViewGroup(Context context) {
        super(context);
    }

    public DialogPowerUpsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogPowerUpsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getChildAt(0).layout(0,0,getWidth(),getHeight());
        getChildAt(1).layout(getWidth()-getChildAt(1).getMeasuredWidth(),0,getMeasuredWidth(),getChildAt(1).getMeasuredHeight());
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension(getChildAt(0).getMeasuredWidth(),getChildAt(0).getMeasuredHeight());
    }
}
