/*
 * Arranges its children as a horizontal carousel: the page at currentIndex sits centered and the
 * rest sit to its left and right, each scaled down the farther it lies from the center. onMeasure
 * builds pageProperties, one position record per child, until the first drag; onLayout reads those
 * records to place and scale every child, so measure must precede layout and the array must match
 * the child count. onInterceptTouchEvent claims a drag past the touch slop, and onTouchEvent
 * shifts every record with the finger and requests layout. On release the page nearest the center
 * becomes currentIndex and animateToPage slides all records so it returns to centerX.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.renlazo.connectingdots.CustomPagerViewProperties;
import com.renlazo.connectingdots.ui.OnValueListener;

import java.util.HashSet;

public class MyCustomViewPagerViewGroup extends ViewGroup  {


    /**
     * Left and top that center the page at currentIndex; recomputed on every measure, even after a
     * drag.
     */
    private  float centerX,centerY;
    /**
     * Distance from centerX at which onLayout's scale factor drops to 0.6; set to one page step in
     * onMeasure.
     */
    private float scaleDistance;

    /**
     * Position properties of every page.
     *currentIndex contains the page placed at the center
     */
    private CustomPagerViewProperties[] pageProperties;
    /**
     * Index of the centered page; starts at 0 and in this class is changed only by
     * getNewCurrentViewIndexPosition.
     */
    int currentIndex;
    /**
     * Defines the spacing value between two views or element
     */
    private float pageSpacing = 0.0f;


    /**
     * Once the user has dragged, page positions are no longer rebuilt in onMeasure.
     */
    private boolean hasMoved = false;

    // x of the previous move event, -1 when no drag is in progress
    private float lastTouchX = -1;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * constructor's context here.
     */
    ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());


    private float downX;
    private int touchSlop;
    /**
     * Set once the horizontal move passes touchSlop; cleared on DOWN, UP and CANCEL.
     */
    private boolean isScrolling;

    /**
     * User defined variables for the page change listener.
     */

    OnValueListener pageChangeListener;

    public MyCustomViewPagerViewGroup(Context context) {
        super(context);
    }

    public MyCustomViewPagerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomViewPagerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Builds one "Left" animator per page and plays them together, with ObjectAnimator writing
     * each step through the record's setLeft. The target is pageProperties[currentIndex], so
     * currentIndex must already name the page to settle; onTouchEvent ensures this by calling
     * getNewCurrentViewIndexPosition while building the argument.
     */
    private void animateToPage(final View pageToCapture)
    {
        HashSet<Animator> animation  = new HashSet<>();
        AnimatorSet animator = new AnimatorSet();
        /**
         * Add current view animation which moves the selected page to the center
         */

        Animator fixCurrentViewAnimation = (ObjectAnimator.ofFloat(pageProperties[currentIndex],"Left",new float[]{pageProperties[currentIndex].getLeft(),centerX}));
        fixCurrentViewAnimation.setInterpolator(new LayoutRequestingInterpolator(this));
        animation.add(fixCurrentViewAnimation);

        // Every other page moves by the same amount, keeping the spacing; example: current left
        // 400 with centerX 150 gives 250, so a page at 1100 slides to 850.
        float translationDistance = pageProperties[currentIndex].getLeft() - centerX ;


        for(int i=0;i<pageProperties.length;i++) {
            if(i!=currentIndex) {
                float previousLeft = pageProperties[i].getLeft();
                Animator moveAnimation = (ObjectAnimator.ofFloat(pageProperties[i], "Left", new float[]{previousLeft, previousLeft - translationDistance}));
                moveAnimation.setInterpolator(new ViewPagerLayoutInterpolator(this));
                animation.add(moveAnimation);
            }
        }

        animator.playTogether(animation);
        animator.start();
        animator.addListener(new ViewPagerAnimatorListener(MyCustomViewPagerViewGroup.this));
    }

    /**
     * Scans every record for the left edge nearest centerX, stores that index in currentIndex and
     * returns it. The bound starts at the group width, so a page must be closer than that to win,
     * otherwise currentIndex stays; strict comparison keeps the lower index on ties. Example:
     * centerX 150 and lefts -550, 80, 780 give distances 700, 70, 630, so index 1 wins.
     */
    private int getNewCurrentViewIndexPosition()
    {

        int closestToCenterIndex = currentIndex;
        float absoluteXDiff = getMeasuredWidth();
        for(int i = 0;i< pageProperties.length;i++) {
            if(absoluteXDiff>Math.abs(centerX-pageProperties[i].getLeft())) {
                absoluteXDiff = Math.abs(centerX - pageProperties[i].getLeft());
                closestToCenterIndex=i;
            }
        }
        currentIndex = closestToCenterIndex;
        return currentIndex;

    }


    public int getCount()
    {
        return getChildCount();
    }

    /**
     * Returning true from a MOVE makes the framework cancel the child's gesture and send the
     * following events to onTouchEvent; DOWN is never intercepted, so taps still reach the
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.d("on intercept toch","on intercept touch "+isScrolling);
        boolean result = false;
        touchSlop = viewConfiguration.getScaledTouchSlop();

        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                isScrolling = false;
                result = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if(!isScrolling) {
                    final float diff = Math.abs(downX - event.getX());
                    // Example: with a slop of 24 px, a 30 px horizontal move from downX starts the
                    // drag; vertical movement is not checked.
                    if (diff > touchSlop) {
                        Log.d("start scorlling","start scrolling");
                        isScrolling = true;
                        result = true;
                    }
                }
                else
                {
                    result = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isScrolling = false;
                result = false;
                break;
        }

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount()>0) {
            for (int i = 0; i < getChildCount(); i++) {
                final View currentView = getChildAt(i);
                // Signed distance of the page's left edge from the centered position; positive
                // means right of center.
                float currentViewDirection = pageProperties[i].getLeft()-centerX;

                currentViewDirection  = currentViewDirection == 0? 1: currentViewDirection; //utilse the default as right scale

                if(currentViewDirection>0) {
                    //view lies right of the center, scale towards its left edge
                    currentView.setPivotY(currentView.getMeasuredHeight()>>1);
                    currentView.setPivotX(0);
                }
                else
                {
                    currentView.setPivotY(currentView.getMeasuredHeight()>>1);
                    currentView.setPivotX(currentView.getMeasuredWidth());
                }
                // Example: scaleDistance 700 and a page 350 away gives 0.5, so scale 0.8; 700 away
                // gives 0.6, and farther pages keep shrinking, 1400 away giving 0.2.
                float currentViewPageScaleValue = 1- (Math.abs(currentViewDirection)/scaleDistance);
                currentView.setScaleX((0.4f * (currentViewPageScaleValue)) + 0.6f);
                currentView.setScaleY((0.4f * (currentViewPageScaleValue)) + 0.6f);

                    // Scaling is a draw-time transform, so the layout bounds keep the full
                    // measured size at the stored left and top.
                    currentView.layout((int) pageProperties[i].getLeft(), (int) pageProperties[i].getTop(), (int) (pageProperties[i].getLeft() + currentView.getMeasuredWidth()), (int) (pageProperties[i].getTop() + currentView.getMeasuredHeight()));
                }

            }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0) {
            //parentWidth must be taken as multiple factor inorder to scale
            measureChildren(MeasureSpec.makeMeasureSpec((int) (0.7*MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);

            // Example: group 1000 wide and current page 700 wide give centerX 150.
            centerX = ((getMeasuredWidth() - getChildAt(currentIndex).getMeasuredWidth()) >> 1);
            centerY = ((getMeasuredHeight() - getChildAt(currentIndex).getMeasuredHeight()) >> 1);
            // After the first drag the stored lefts survive the remeasure that each requestLayout
            // in onTouchEvent causes.
            if(!hasMoved){
                /**
                 * Before starting constructing everyview instance,attach the values required to pageProperties so that in feature its easyto access.
                 */
                pageProperties = new CustomPagerViewProperties[getChildCount()];
                View currentView = getChildAt(currentIndex);
                CustomPagerViewProperties currentViewProperties = new CustomPagerViewProperties(currentView.getMeasuredWidth(),currentView.getMeasuredHeight(),1.0f);
                currentViewProperties.setLeft(centerX);
                currentViewProperties.setTop( centerY);
                currentViewProperties.setRight(centerX+ currentView.getMeasuredWidth());
                currentViewProperties.setBottom(centerY+currentView.getMeasuredHeight());

                pageProperties[currentIndex] = currentViewProperties;
                //Set view left from the center side
                int index=1;
                for(int position = currentIndex-1;position>=0;position--)
                {
                    View leftView  = getChildAt(position);
                    // Each step is one page width plus pageSpacing times the group width; example:
                    // spacing 0 and 700-wide pages put page currentIndex-1 at -550 and
                    // currentIndex-2 at -1250.
                    float leftViewLeft = centerX - (parentWidth*pageSpacing+leftView.getMeasuredWidth())*index;
                    CustomPagerViewProperties leftViewProperties = new CustomPagerViewProperties(leftView.getMeasuredWidth(),leftView.getMeasuredHeight(),0.5f);
                    leftViewProperties.setLeft(leftViewLeft);
                    leftViewProperties.setTop( centerY);
                    leftViewProperties.setRight(leftViewLeft+ leftView.getMeasuredWidth());
                    leftViewProperties.setBottom(centerY+leftView.getMeasuredHeight());
                    pageProperties[position] = leftViewProperties;
                    index++;
                }
                // One page step, taken from child 0's width with the same spacing as the loops;
                // example: 700 with spacing 0.
                scaleDistance =(parentWidth*pageSpacing+getChildAt(0).getMeasuredWidth());
                /**
                 * Set views right from the center side
                 */
                index=1;
                for(int position = currentIndex+1;position<getChildCount();position++)
                {
                    View rightView  = getChildAt(position);
                    // Mirror of the left loop; with the same numbers the next pages land at 850
                    // and 1550.
                    float rightViewLeft = centerX + (parentWidth*pageSpacing+rightView.getMeasuredWidth())*index;
                    CustomPagerViewProperties rightViewProperties = new CustomPagerViewProperties(rightView.getMeasuredWidth(),rightView.getMeasuredHeight(),0.5f);
                    rightViewProperties.setLeft(rightViewLeft);
                    rightViewProperties.setTop( centerY);
                    rightViewProperties.setRight(rightViewLeft+ rightView.getMeasuredWidth());
                    rightViewProperties.setBottom(centerY+rightView.getMeasuredHeight());
                    pageProperties[position] = rightViewProperties;
                    index++;
                }
            }

        }
    }

    /**
     * Drags all pages with the finger and, on release or cancel, snaps the page closest to the
     * center.
     *
     * @param event
     * @return
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("touch event 11","touch event 11");
        // Compared whole, so CANCEL (3) and a second finger's POINTER_DOWN/UP are not taken for
        // MOVE (2) or UP (1) by their bits.
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_MOVE)
        {
            /**
             * Once the user drags, page positions are kept instead of being rebuilt in onMeasure.
             */
            hasMoved = true;

            // The first MOVE after a release only records x, so the pages do not jump by the
            // distance from an old finger position.
            if(lastTouchX>=0)
            {
                for(int i=0;i<getChildCount();i++) {
                    // Example: previous x 300 and now 320, so every page's left and right grow by
                    // 20.
                    pageProperties[i].setLeft(pageProperties[i].getLeft()+(event.getX() - lastTouchX));
                    pageProperties[i].setRight(pageProperties[i].getRight()+(event.getX() - lastTouchX));
                }
                lastTouchX = event.getX();
                // Triggers onMeasure, which skips the rebuild because hasMoved is set, and then
                // onLayout with the shifted lefts.
                requestLayout();
            }
            else
            {
                lastTouchX = event.getX();
            }
            return true;
        }
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastTouchX = -1;
            isScrolling = false;
            animateToPage(getChildAt(getNewCurrentViewIndexPosition()));

        }
        else if (action == MotionEvent.ACTION_DOWN) {
            // Taken, so a drag that starts between or beside the pages still gets its moves.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnPageChangeListener(OnValueListener pageChangeListener)
    {
        this.pageChangeListener = pageChangeListener;
    }
}
