/*
 * Sizes the group to its first child, which acts as a full-size background. It places a second
 * child as a horizontally centered block whose size and top offset are fixed fractions of that
 * background. onLayout reads measured sizes, so onMeasure must run first, and both children must
 * exist at indexes 0 and 1.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PowerupSlideInnerViewGroup extends ViewGroup {

    public PowerupSlideInnerViewGroup(Context context) {
        super(context);
    }

    public PowerupSlideInnerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerupSlideInnerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // background layer
        {
            // The background fills the group, which onMeasure already sized to this same child.
            getChildAt(0).layout(0,0,getWidth(),getHeight());


        }

        // gold text
        {
            View child = getChildAt(1);
            int width = Math.min( getWidth() , child.getMeasuredWidth() );
            // Multiplying before dividing keeps integer precision; e.g. a height of 1134 gives 335
            // * 1134 / 567 = 670.
            int top = 335;
            top = top * getHeight();
            top /= 567;
            // The width is capped at the group width, so the left edge never goes negative when
            // centering.
            child.layout( ( getWidth() - width ) >> 1 , top , width + ( ( getWidth() - width ) >> 1 ) , top + child.getMeasuredHeight() );
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            measureChild( getChildAt( 0 ) ,widthMeasureSpec , heightMeasureSpec );
            // The group takes the background's measured size, so every later fraction is relative
            // to it.
            setMeasuredDimension( getChildAt(0).getMeasuredWidth() , getChildAt(0).getMeasuredHeight() );


            // gold coins text
            {
                int hms, wms;
                {
                    int width = getChildAt(0).getMeasuredWidth();
                    // e.g. a background 1502 wide gives a text width of 1072.
                    width = width * 536 / 751;

                    wms = MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode(widthMeasureSpec));
                }
                {
                    int height = getChildAt(0).getMeasuredHeight();
                    // e.g. a background 1134 tall gives a text height of 180; modes are passed
                    // through from the parent specs.
                    height = height * 90 / 567;

                    hms = MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode(heightMeasureSpec));
                }
                measureChild( getChildAt( 1 ) , wms , hms );

            }


    }
}
