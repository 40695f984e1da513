package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renlazo.connectingdots.util.BitmapUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Two-line rolling counter. The upper and lower numbers scroll down in turn, each adding two when
 * it wraps, until one of them stops on value.
 */
public class CoinCounterView extends View {

    /* Text to be drawn currently */
    int upperCount;

    /* Total value of coins */
    int value;
    /**
     * Kept one ahead of upperCount, so the two lines show consecutive numbers.
     */
    int lowerCount;

    /* Length traversed by text in animation for the current count */
    int upperOffset;
    /**
     * Offsets are baseline y positions in pixels. The lower line starts one text height above the
     * view.
     */
    int lowerOffset;

    // Timer and animation task
    TimerTask animationTask;
    Timer timer;

    /* Listener for counter stop event */
    CounterStoppedListener counterStoppedListener;

    private Paint textPaint = new Paint();

    public CoinCounterView(Context context) {
        super(context);
        init();
    }

    public CoinCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoinCounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        upperCount = 0;
        lowerCount = 1;
        textPaint.setTextSize(BitmapUtils.dpToPx(20, getContext()));
        textPaint.setColor(Color.WHITE);
    }

    public synchronized void startAnimation() {
        // The scroll length is the text size, so one step moves a line one pixel.
        int scrollLength = (int) textPaint.getTextSize();
        upperOffset = 0;
        lowerOffset = -scrollLength;

        // A roll still running is stopped first, since its task cannot be scheduled twice.
        if (animationTask != null) {
            animationTask.cancel();
            animationTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Counts restart from 0 and 1 only when a new timer is created.
        if (timer == null) {
            timer = new Timer();
            upperCount = 0;
            // Lower count one ahead
            lowerCount = 1;
        }

        if (animationTask == null) {
            animationTask = new CoinCounterTask(this, scrollLength);
        }

        // Run the animation step every millisecond
        timer.schedule(animationTask, 0, 1);
    }

    public void setValue(int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // When the view is detached from window, cancel timer
        if (animationTask != null) {
            // Cancel the task first so no further step runs against a detached view.
            animationTask.cancel();
            animationTask = null;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each number is centred horizontally. For example, with a width of 30 and a text width of 12,
     * x = 15 - 6 = 9.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Canvas origin is at top left
        canvas.drawText("" + upperCount, (getWidth() >> 1) -
                (((int) textPaint.measureText("" + upperCount) >> 1)),
                upperOffset - ((int) textPaint.descent() >> 1), textPaint);
        canvas.drawText("" + lowerCount, (getWidth() >> 1) -
                (((int) textPaint.measureText("" + lowerCount) >> 1)),
                lowerOffset - ((int) textPaint.descent() >> 1), textPaint);
    }

    /**
     * Specs are ignored. A 40 px text size gives 20 + 10 = 30 wide and 40 high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three quarters of the font size wide, one font size high
        setMeasuredDimension(((int) textPaint.getTextSize() >> 1) +
                        ((int) textPaint.getTextSize() >> 2),
                (int) textPaint.getTextSize());
    }

    /**
     * Must be set before the counter stops, because the task calls it without a null check.
     */
    public void setCounterStoppedListener(CounterStoppedListener counterStoppedListener) {
        this.counterStoppedListener = counterStoppedListener;
    }
}
