/*
 * Stacks two children vertically: child 1 is centered horizontally at the top and child 0 fills
 * the full width below it down to the bottom edge. onMeasure measures child 1 first because child
 * 0's height spec is the group height minus child 1's height, so that order must hold. Both
 * children must exist.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OthersPlayScreenViewGroup extends ViewGroup {


    public OthersPlayScreenViewGroup(Context context) {
        super(context);
    }

    public OthersPlayScreenViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OthersPlayScreenViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        View topView = getChildAt(1);
        int rightSpace = getMeasuredWidth();
        // Example: 1080 wide with a 400-wide child 1 puts it at left 340, right 740.
        topView.layout(((rightSpace-topView.getMeasuredWidth())>>1),0,(((rightSpace-topView.getMeasuredWidth())>>1)+topView.getMeasuredWidth()),topView.getMeasuredHeight());
        int contentOffsetedHeight = topView.getMeasuredHeight();
        content.layout(0,contentOffsetedHeight,getWidth(),getHeight());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(getChildAt(1), widthMeasureSpec, heightMeasureSpec);
        int maxContentHeight = getMeasuredHeight()-getChildAt(1).getMeasuredHeight();
        int contentHeightSpec = MeasureSpec.makeMeasureSpec(maxContentHeight,MeasureSpec.getMode(heightMeasureSpec));
        measureChild(getChildAt(0),widthMeasureSpec,contentHeightSpec);
    }
}
