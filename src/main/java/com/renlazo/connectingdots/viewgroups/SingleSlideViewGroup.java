/*
 * Stacks two children vertically, each horizontally centered. The first gets a fixed share of the
 * offered size, and the second gets the height left below it. The group always reports the spec
 * sizes as its own. Child 1's height spec is built from child 0's measured height, so child 0 must
 * be measured first.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SingleSlideViewGroup extends ViewGroup {

    public SingleSlideViewGroup(Context context) {
        super(context);
    }

    public SingleSlideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSlideViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //for top
        {
            View child = getChildAt(0);

            // The width is clamped so a child wider than the group starts at 0 rather than at a
            // negative left.
            int width = Math.min( getMeasuredWidth() , child.getMeasuredWidth() );

            int spareWidth = getMeasuredWidth() - width;
            int left = spareWidth >> 1;

            child.layout( left , 0 , left + width , child.getMeasuredHeight() );
        }

        //for the bottom view
        {
            View child = getChildAt(1);

            int width = Math.min( getMeasuredWidth() , child.getMeasuredWidth() );

            int spareWidth = getMeasuredWidth() - width;
            // The bottom child starts exactly where the top child's measured height ends.
            int top = getChildAt(0).getMeasuredHeight();
            int left = spareWidth >> 1;

            child.layout( left , top , left + width , top + child.getMeasuredHeight() );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of this call is replaced by setMeasuredDimension at the end of the method.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //for the top view
        {
            int hms, wms;

            int height = MeasureSpec.getSize( heightMeasureSpec );
            // 4/11 of the offered height, e.g. 1100 gives 400; multiplying first avoids losing
            // precision.
            height *= 4;
            height /= 11;

            hms = MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec ));

            int width = MeasureSpec.getSize( widthMeasureSpec );
            // The compound assignment truncates the double product back to int, e.g. 1080 gives
            // 648.
            width *= .6;

            wms = MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ));

            //not caring if any dimension is not specified
            measureChild( getChildAt( 0 ) , wms , hms );
        }

        //for the bottom view
        {
            int hms, wms;

            int height = MeasureSpec.getSize( heightMeasureSpec );
            // The remaining height, e.g. 1100 minus 400 gives 700.
            height -= getChildAt(0).getMeasuredHeight();

            hms = MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec ));
            wms = widthMeasureSpec;

            measureChild( getChildAt(1) , wms , hms );
        }
        // Modes are ignored here, and the group takes the spec sizes exactly as given.
        setMeasuredDimension( MeasureSpec.getSize( widthMeasureSpec ) , MeasureSpec.getSize( heightMeasureSpec ) );
    }
}
