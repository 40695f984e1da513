package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

//class matches the ids white circle- 0 ; bottom- 1; top- 2

public class PlayScreenViewgroup extends ViewGroup {
    public PlayScreenViewgroup(Context context) {
        super(context);
    }

    public PlayScreenViewgroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayScreenViewgroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //bottom layout and white circle are both centered
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are looked up by index, so the group needs three children in this order:
        // white circle at 0, bottom layout at 1, top layout at 2.
        View bottomLayout = getChildAt(1);
        View whiteCircle = getChildAt(0);

        int bottomWidth = bottomLayout.getMeasuredWidth();
        int spareWidth = getWidth() - (bottomWidth );
        // Half the spare width; e.g. width 1080 and child 800 gives 140.
        int bottomLayoutLeft = spareWidth >> 1;
        // Half the spare height, so the bottom layout is centered both ways.
        int bottomLayoutTop = ( getHeight() - bottomLayout.getMeasuredHeight() ) >> 1;
        bottomLayout.layout( bottomLayoutLeft , bottomLayoutTop , bottomLayoutLeft + bottomLayout.getMeasuredWidth()
                , bottomLayoutTop + bottomLayout.getMeasuredHeight() );

        int whiteCircleWidth = whiteCircle.getMeasuredWidth();
        int whiteCircleX = ( ( getWidth() - whiteCircleWidth ) ) >> 1;
        int whiteCircleY = ( getHeight() - whiteCircle.getMeasuredHeight() ) >> 1;
        whiteCircle.layout( whiteCircleX , whiteCircleY , whiteCircleX + whiteCircle.getMeasuredWidth()
                , whiteCircleY + whiteCircle.getMeasuredHeight() );

        // The top layout is centered horizontally at the top edge.
        View topLayout = getChildAt(2);
        int topLayoutLeft = ( getWidth() - topLayout.getMeasuredWidth() ) >> 1;
        topLayout.layout( topLayoutLeft , 0 , topLayoutLeft + topLayout.getMeasuredWidth() , topLayout.getMeasuredHeight() );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this group's own size from the incoming specs before the children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //measuring bottom and top with the full specs
        measureChild( getChildAt( 1 ) , widthMeasureSpec, heightMeasureSpec );
        measureChild( getChildAt( 2 ) , widthMeasureSpec, heightMeasureSpec );

        //bottom height, capped to the available height
        int height = Math.min( getChildAt( 1 ).getMeasuredHeight() , MeasureSpec.getSize( heightMeasureSpec ) );

        //white circle width is 90% of that height
        int width = (int )( (double )height * .9 );
        // Child 1 is measured before the circle because the circle's specs come from its height;
        // e.g. height 600 gives width 540.
        int wms = MeasureSpec.makeMeasureSpec( width , MeasureSpec.getMode( widthMeasureSpec ) );
        int hms = MeasureSpec.makeMeasureSpec( getChildAt( 1 ).getMeasuredHeight() , MeasureSpec.getMode( heightMeasureSpec ) );
        measureChild( getChildAt( 0 ) , wms , hms );
    }
}
