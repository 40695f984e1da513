/*
 * Sizes the group to its first child and places three more children at positions and sizes given
 * as fractions of it, so the arrangement keeps its proportions at any size. onMeasure measures
 * child 0 first. It then derives the specs of children 1 and 2 from child 0's size, and the spec
 * of child 3 from child 1's measured height, so that order must be kept. onLayout repeats the
 * offset fractions used for child 1 to anchor child 3 beneath it. Four children are expected.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SingleSlideTopViewGroup extends ViewGroup {
    public SingleSlideTopViewGroup(Context context) {
        super(context);
    }

    public SingleSlideTopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSlideTopViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //1st child or white background
        {
            View child = getChildAt(0);
            // The width is clamped for centering only, and the right edge still uses the full
            // measured width. Because the group has this child's size, left is normally 0.
            int width = Math.min( getWidth() , child.getMeasuredWidth() );

            int top = 0;
            int left = 0;
            left = ( getWidth() - width ) >> 1;

            child.layout( left , top , left + child.getMeasuredWidth() , top + child.getMeasuredHeight() );
        }

        //2nd child or yellow background
        {
            View child = getChildAt(1);
            // Multiplying first keeps precision; e.g. a width of 1074 gives 83 * 1074 / 537 = 166,
            // and a height of 328 gives a top of 16 * 328 / 164 = 32.
            int left = 83;
            left *= getWidth();
            left /= 537;

            int top = 16;
            top *= getHeight();
            top /= 164;

            child.layout( left , top , left + child.getMeasuredWidth() , top + child.getMeasuredHeight() );
        }

        //3rd child or star
        {
            View child = getChildAt(2);

            // At 1074 by 328 this gives a left of 480 and a top of 124.
            int left = 240;
            left *= getWidth();
            left /= 537;

            int top = 62;
            top *= getHeight();
            top /= 164;

            child.layout( left , top , left + child.getMeasuredWidth() , top + child.getMeasuredHeight() );
        }

        //4th child, placed right below the 2nd child
        {
            View child = getChildAt(3);
            View yellow = getChildAt(1);

            // These repeat the offsets computed for child 1 above and must stay equal to them, or
            // child 3 drifts away from it.
            int yellowLeft = 83 * getWidth() / 537;
            int yellowTop = 16 * getHeight() / 164;

            int left = yellowLeft;
            int top = yellow.getMeasuredHeight() + yellowTop;

            int right = yellow.getMeasuredWidth() + yellowLeft;
            // Child 3 spans child 1's width and half its height, whatever its own measured size;
            // at 1074 by 328 it gets left 166, top 194, right 342 and bottom 275.
            int bottom = yellow.getMeasuredHeight() / 2  + yellowTop + yellow.getMeasuredHeight();

            child.layout( left , top , right , bottom );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //size of this group follows the background child
        {
            measureChild( getChildAt(0) , widthMeasureSpec , heightMeasureSpec );
            setMeasuredDimension( getChildAt(0).getMeasuredWidth() , getChildAt(0).getMeasuredHeight() );
        }
        {
            //for the 2nd child or yellow background
            {
                int width = getChildAt(0).getMeasuredWidth();
                // At 1074 by 328 child 1 is measured at 176 by 162; the parent modes are kept.
                width = width * 88 / 537;
                int height = getChildAt(0).getMeasuredHeight();
                height = height * 81 / 164;

                measureChild( getChildAt( 1 ) , MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ) ) , MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec  ) ) );
            }
            //3rd child
            {
                int width = getChildAt(0).getMeasuredWidth();
                // At 1074 by 328 child 2 is measured at 452 by 82.
                width = width * 226 / 537;
                int height = getChildAt(0).getMeasuredHeight();
                height = height * 41 / 164;

                measureChild( getChildAt( 2 ) , MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ) ) , MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec  ) ) );
            }
            //4th child, height based on the measured 2nd child
            {
                int width = getChildAt(0).getMeasuredWidth();
                width = width * 88 / 537;
                int height = getChildAt(1).getMeasuredHeight();
                // Child 3 is measured at one fifth of child 1's height, e.g. 162 gives 32, though
                // onLayout gives it half of child 1's height.
                height = height * 60 / 300;

                measureChild( getChildAt( 3 ) , MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ) ) , MeasureSpec.makeMeasureSpec( height , MeasureSpec.getMode( heightMeasureSpec  ) )  );
            }
        }
    }
}
