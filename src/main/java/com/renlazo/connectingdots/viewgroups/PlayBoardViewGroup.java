/*
 * Arranges a game screen from four children: child 0 as a full-size background, child 1 centered
 * at the top, child 3 immediately to its right, and child 2 centered horizontally below child 1
 * after a gap of a quarter of child 1's height. onMeasure scales child 1 and child 3 from the
 * height spec and fits child 2 into the width and height left over; onLayout then places them, but
 * only when more than three children exist.
 */
package com.renlazo.connectingdots.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PlayBoardViewGroup extends ViewGroup {


    public PlayBoardViewGroup(Context context) {
        super(context);
    }

    public PlayBoardViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayBoardViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 3) {
            //layout the level scoring board
            View levelScoreVG = getChildAt(1);
            // Shift binds looser than minus, so the left is (width - child width) >> 1, centering
            // child 1.
            levelScoreVG.layout(getMeasuredWidth() - levelScoreVG.getMeasuredWidth() >> 1, 0, (getMeasuredWidth() - levelScoreVG.getMeasuredWidth() >> 1) + levelScoreVG.getMeasuredWidth(), levelScoreVG.getMeasuredHeight());
            //layout the timer
            View timer = getChildAt(3);
            // Child 3 starts at child 1's right edge, sharing its top.
            timer.layout((getMeasuredWidth() - levelScoreVG.getMeasuredWidth() >> 1) + levelScoreVG.getMeasuredWidth(), 0, (getMeasuredWidth() - levelScoreVG.getMeasuredWidth() >> 1) + levelScoreVG.getMeasuredWidth() + timer.getMeasuredWidth(), timer.getMeasuredHeight());
            //layout the play board
            View playBoard = getChildAt(2);
            int left = getMeasuredWidth() - playBoard.getMeasuredWidth() >> 1;
            int top = levelScoreVG.getMeasuredHeight() + (levelScoreVG.getMeasuredHeight() >> 2);
            int right = (getMeasuredWidth() - playBoard.getMeasuredWidth() >> 1) + playBoard.getMeasuredWidth();
            int bottom = levelScoreVG.getMeasuredHeight() + (levelScoreVG.getMeasuredHeight() >> 2) + playBoard.getMeasuredHeight();
            playBoard.layout(left, top, right, bottom);
            //layout the background layout
            View backgroundView = getChildAt(0);
            int backLeft = 0;
            int backTop = 0;
            int backRight = getMeasuredWidth();
            int backBottom = getMeasuredHeight();
            backgroundView.layout(backLeft, backTop, backRight, backBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The same square spec serves as width and height, in the height spec's mode; example: a
        // 1492 height spec gives 162.
        int levelScoringBoardSpec = MeasureSpec.makeMeasureSpec((162*MeasureSpec.getSize(heightMeasureSpec))/1492,MeasureSpec.getMode(heightMeasureSpec));
        measureChild(getChildAt(1), levelScoringBoardSpec, levelScoringBoardSpec);
        //width kept free beside the play board
        int timerWidth = (400 * (MeasureSpec.getSize(widthMeasureSpec)) / 1280);
        //measure the width and height for the play board
        int playBoardWidth = getMeasuredWidth()-timerWidth;
        // Subtracts twice child 1's height plus a quarter of it; example: 1492 high with child 1
        // at 162 leaves 1492 - 324 - 40 = 1128.
        int playBoardHeight = getMeasuredHeight()-(getChildAt(1).getMeasuredHeight()<<1)-(getChildAt(1).getMeasuredHeight()>>2);
        int widthSpec = MeasureSpec.makeMeasureSpec(playBoardWidth, MeasureSpec.getMode(widthMeasureSpec));
        int heightSpec = MeasureSpec.makeMeasureSpec(playBoardHeight, MeasureSpec.getMode(heightMeasureSpec));
        if (getChildAt(2) != null) {
            measureChild(getChildAt(2), widthSpec , heightSpec);
        }
        if (getChildAt(3) != null) {
            measureChild(getChildAt(3), levelScoringBoardSpec, levelScoringBoardSpec);
        }
    }
}
