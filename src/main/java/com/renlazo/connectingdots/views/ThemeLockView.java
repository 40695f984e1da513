/*
 * Draws a locked-theme tile: a translucent rounded panel, a darker band near the bottom holding
 * the centred cost text, and a lock icon above the band. onLayout builds every rectangle from the
 * view size and fetches the icon, and onDraw relies on those values, so drawing needs a layout
 * pass first. The paint is rebuilt on each draw and reset between steps, so one step's colour or
 * text size does not carry into the next.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renlazo.connectingdots.R;
import com.renlazo.connectingdots.util.BitmapCache;
import com.renlazo.connectingdots.util.BitmapUtils;

public class ThemeLockView extends View {

    private Paint paint;

    private int cornerRadius;

    private RectF bottomBandRect;
    private RectF backgroundRect;
	private RectF iconRect;
	private Bitmap lockBitmap;

	private String costString = "";

    public ThemeLockView(Context context) {
        super(context);
    }

    public ThemeLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	paint = new Paint();
        // Draw translucent rounded background
    	paint.setColor(0x66000000);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);

        // Reset paint to fill
        paint.reset();
        paint.setStyle(Paint.Style.FILL);

        // Draw bottom band with alpha
        paint.setColor(0x88000000);
        // The band covers 70% to 90% of the height; e.g. 140 to 180 for a height of 200.
        canvas.drawRect(bottomBandRect, paint);

        // Draw text
        // Text size is 15% of the view height, the band spans 20%
        int upperTextHeight = (int) (getHeight() * 0.85 - getHeight() * 0.7);
        int lowerTextHeight = (int) (getHeight() * 0.9 - getHeight() * 0.7);

        paint.setTextSize(upperTextHeight);
        paint.setColor(Color.WHITE);
        // For a height of 200, the text size is 30, the band is 40 high and the baseline lands at
        // 180 - (40 - 30)/2 = 175, inside the band.
        canvas.drawText(costString,
        		(getWidth()
        		- ((int) paint.measureText(costString))) >> 1,
        		(float) (getHeight() * 0.9 - ((lowerTextHeight - upperTextHeight) >> 1)), paint);

        // Reset paint
        paint.reset();

        // A null source rectangle draws the whole icon scaled into iconRect. It is drawn last, so
        // it sits on top.
        canvas.drawBitmap(lockBitmap, null, iconRect, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    	backgroundRect = new RectF(0, 0, getWidth(), getHeight());

        bottomBandRect = new RectF(0, (int) (getHeight() * 0.7),
                getWidth(), (int) (getHeight() * 0.9));

        cornerRadius = (int) BitmapUtils.dpToPx(4, getContext());

        // Spans the middle 40% of the width and 20% to 70% of the height, ending where the band
        // starts; e.g. 100x200 gives (30, 40, 70, 140).
        iconRect = new RectF((int) (getWidth() * 0.3), (int) (getHeight() * 0.2),
        		(int) (getWidth() * 0.7), (int) (getHeight() * 0.7));

        lockBitmap = BitmapCache.getBitmap(R.drawable.theme_lock, getContext());

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCostString(String costString){
    	// Only stored; it shows at the next draw.
    	this.costString = costString;
    }
}
