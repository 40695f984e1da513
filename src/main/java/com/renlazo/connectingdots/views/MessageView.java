package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renlazo.connectingdots.util.BitmapUtils;

/**
 * Shows for a moment the seconds that a loop or the freeze power-up added to the timer.
 */
public class MessageView extends View implements Runnable {
    private static final long SHOW_MILLIS = 1500;

    private final Paint textPaint = new Paint();
    private String message;

    public MessageView(Context context) {
        super(context);
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextSize(BitmapUtils.dpToPx(16, context));
    }

    /**
     * Shows "+seconds s" and hides it again after a moment. Must run on the UI thread.
     */
    public void showMessage(String seconds) {
        message = "+" + seconds + "s";
        removeCallbacks(this);
        postDelayed(this, SHOW_MILLIS);
        invalidate();
    }

    /** Hides the message. */
    @Override
    public void run() {
        message = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (message != null) {
            canvas.drawText(message, 0, (getHeight() + textPaint.getTextSize()) / 2, textPaint);
        }
    }
}
