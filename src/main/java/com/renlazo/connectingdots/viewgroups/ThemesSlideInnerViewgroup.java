/*
 * Sizes the group to its first child, stretched as a background. It places a second child at a
 * scaled offset from the top-left corner, with a size that is a fraction of the background.
 * onMeasure must have measured both children before onLayout reads their sizes, and two children
 * are expected.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ThemesSlideInnerViewgroup extends ViewGroup {
    public ThemesSlideInnerViewgroup(Context context) {
        super(context);
    }

    public ThemesSlideInnerViewgroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemesSlideInnerViewgroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //background layer
        getChildAt(0).layout( 0 , 0 , getWidth() , getHeight() );

        //text view
        {
            View child = getChildAt(1);

            // The width is capped at the group width, and the left offset is then added on top of
            // it.
            int width = Math.min( getWidth() , child.getMeasuredWidth() );
            int top = 45;
            // e.g. a height of 1462 gives a top of 90, and a width of 1120 gives a left of 116.
            top = top * getHeight() / 731;
            int left = 58;
            left = left * getWidth() / 560;

            child.layout( left , top , left + width , top + child.getMeasuredHeight() );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //background layer
        measureChild( getChildAt(0) , widthMeasureSpec , heightMeasureSpec  );
        setMeasuredDimension( getChildAt(0).getMeasuredWidth() , getChildAt(0).getMeasuredHeight() );

        //text view
        {

            int hms, wms;
            {
                int width = getChildAt(0).getMeasuredWidth();
                // e.g. a background 1462 wide gives 1168; the mode comes from the parent's width
                // spec.
                width = width * 584 / 731;
                wms = MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ) );

            }
            {
                int height = getChildAt(0).getMeasuredHeight();
                // e.g. a background 1120 tall gives 788.
                height = height * 394 / 560;
                hms = MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec ) );
            }

            measureChild( getChildAt(1) , wms , hms );
        }
    }
}
