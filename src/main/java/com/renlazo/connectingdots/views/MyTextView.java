/*
 * Draws one line of white text centred across the view. Its size equals the view height, set at
 * each layout, and its baseline lies on the bottom edge.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that draws centered text sized to its height
 */
public class MyTextView extends View {

    private String text;

    private Paint textPaint = new Paint();

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text != null) {
            // Draw the text
            canvas.drawText(text,
                    (getWidth() - ((int) textPaint.measureText(text))) >>
                            1,
                    getHeight(), textPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        textPaint.setTextSize(getHeight());
        textPaint.setColor(Color.WHITE);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(String text) {
        this.text = text;
        // Redraws so the new text appears at once. Null text draws nothing.
        invalidate();
    }
}
