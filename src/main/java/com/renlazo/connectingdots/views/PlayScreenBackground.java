/*
 * Paints the play-screen dots background stretched over the whole view. onLayout decodes the
 * bitmap once the view has a size, and until then onDraw draws nothing. The bitmap is held
 * statically, so it is decoded only while null and every instance shares the first one. In
 * landscape it is decoded with swapped dimensions and drawn rotated a quarter turn.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renlazo.connectingdots.R;
import com.renlazo.connectingdots.util.BitmapUtils;

public class PlayScreenBackground extends View {

    /**
     * Static, so one decoded bitmap serves every instance and outlives each view.
     */
    private static Bitmap backgroundBitmap = null;
	private int viewWidth;
	private int viewHeight;

    public PlayScreenBackground(Context context) {
        super(context);
    }

    public PlayScreenBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayScreenBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundBitmap != null) {
        	float width = getWidth();
    		float height = getHeight();

    		//Landscape is drawn rotated, everything else as is
        	if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
        		Matrix matrix = new Matrix();
        		matrix.preRotate(-90, backgroundBitmap.getWidth()/2,backgroundBitmap.getWidth()/2);
        		// Once rotated, the bitmap's height runs along the view width, hence the swapped
        		// divisors; e.g. a 1920-wide view over a 960-tall bitmap scales by 2.
        		matrix.postScale(width/backgroundBitmap.getHeight(), height/backgroundBitmap.getWidth());
        		canvas.drawBitmap(backgroundBitmap, matrix, new Paint());
    		} else {
    			Matrix matrix = new Matrix();
        		// Each axis is scaled separately to fill the view, so the aspect ratio is not
        		// kept; e.g. 540x960 into 1080x1920 scales both by 2.
        		matrix.postScale(width/backgroundBitmap.getWidth(), height/backgroundBitmap.getHeight());
        		canvas.drawBitmap(backgroundBitmap, matrix, new Paint());
    		}


        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width of view available when called from a view hierarchy
        
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (backgroundBitmap == null) {
        	if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            	// Sides are swapped to match the rotated landscape drawing.
            	backgroundBitmap =
                    BitmapUtils.decodeSampledResource(getResources(), R.drawable.dots_bg,
                            viewHeight, viewWidth);
        	} else {
        		backgroundBitmap =
                    BitmapUtils.decodeSampledResource(getResources(), R.drawable.dots_bg,
                            viewWidth, viewHeight);
        	}
        }
    }
}
