/*
 * Splits the height among three stacked, full-width children: a title on top, child 1 in the
 * middle and child 2 at the bottom, with the top and bottom bands taken as fixed fractions of the
 * height. onMeasure sizes the title and child 2 first so child 1 can be given what remains, and
 * onLayout places the bands at matching boundaries. With fewer than three children nothing is
 * measured or placed.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HomeScreenThreeLayoutViewGroup extends ViewGroup {


    public HomeScreenThreeLayoutViewGroup(Context context) {
        super(context);
    }

    public HomeScreenThreeLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScreenThreeLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()>=3) {
            View title = getChildAt(0);
            title.layout(0, 0, getMeasuredWidth(), title.getMeasuredHeight());
            View playButtonOne = getChildAt(2);
            // Example: at 1920 high the middle band ends at 1447, leaving 473 for child 2.
            int purposeHeight = (getHeight() * 1447) / 1920;
            playButtonOne.layout(0, purposeHeight, getMeasuredWidth(), getMeasuredHeight());

            View gameMode = getChildAt(1);
            gameMode.layout(0,title.getMeasuredHeight(),getMeasuredWidth(),purposeHeight);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() >= 3) {
            View title = getChildAt(0);
            int titleHeight = (280 * getMeasuredHeight()) / 1920;
            measureChild(title, widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.getMode(heightMeasureSpec)));

            View playButton = getChildAt(2);
            int playButtonHeight = (473 * getMeasuredHeight()) / 1920;
            measureChild(playButton, widthMeasureSpec, MeasureSpec.makeMeasureSpec( playButtonHeight, MeasureSpec.getMode(heightMeasureSpec)));

            View gameMode = getChildAt(1);
            // Example: 1920 - (280 + 473) = 1167, which equals the 1447 - 280 gap that onLayout
            // gives child 1.
            measureChild(gameMode, widthMeasureSpec, MeasureSpec.makeMeasureSpec((getMeasuredHeight()- (title.getMeasuredHeight()+playButton.getMeasuredHeight())), MeasureSpec.getMode(heightMeasureSpec)));

        }
    }
}
