/*
 * Draws a round countdown dial: a background disc, the seconds count in the centre, a pie slice
 * filled from a scaled bitmap, and a dot bitmap turned by its own angle. setSeconds moves both
 * angles 6 degrees per unit of delta, so 60 units make a full turn. onDraw snaps both angles to
 * zero at 0 or 60 seconds. The first layout scales every bitmap to the view, and drawing waits for
 * that. startAnimation and startCountdown each drop any running timer and schedule a new task,
 * every 20 ms or every second.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.renlazo.connectingdots.R;
import com.renlazo.connectingdots.util.BitmapCache;
import com.renlazo.connectingdots.util.BitmapUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerView extends View {

	private Paint textPaint = new Paint();

	private Paint arcPaint = new Paint();
	private Path arcPath = new Path();
	private RectF arcBounds;

	private Timer timer;
	private TimerTask timerTask;

	private Bitmap greenTailBitmap;
	private Bitmap dotBitmap;
	private Bitmap bgBitmap;
	private boolean initialized;
	/**
	 * Rotation for the dot, turned about the bitmap's centre; after scaling to the view, that is
	 * the view's centre.
	 */
	private Matrix dotMatrix;

	// Counters and flags
	int seconds;
	/**
	 * Package-private, so classes in this package can read and set these directly.
	 */
	float sweepAngle;
	float rotation;

	PlayRefreshListener completionListener;

	public TimerView(Context context) {
		super(context);
		init();
	}

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TimerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Prepare paint for text

		textPaint.setTextSize(BitmapUtils.dpToPx(10, getContext()));
		setSeconds(0, 0);
		dotMatrix = new Matrix();
		greenTailBitmap = BitmapCache
				.getBitmap(R.drawable.timer_green_tail, getContext());
		dotBitmap = BitmapCache.getBitmap(
				R.drawable.timer_dot, getContext());
		bgBitmap = BitmapCache.getBitmap(
				R.drawable.timer_bg, getContext());

	}

	private String getTime() {
		return this.seconds+"";
	}

	public void startAnimation() {
		// A java.util.Timer task can be scheduled only once, so the old task and timer are
		// cancelled and new ones are made.
		stopTimers();
		if (timerTask == null) {
			timerTask = new TimerAnimTask(this);
		}
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(timerTask, 0, 20);
	}

	public void setSeconds(int seconds, int delta) {
		this.seconds = seconds;
		arcPath.reset();
		// E.g. ten calls with delta 1 leave sweepAngle at -60, a sixth of the circle. Above 60
		// seconds, both angles return to zero.
		if(seconds <= 60){
			// With delta 1, both drop by 6 degrees. A negative sweep grows the slice
			// counter-clockwise from the top.
			sweepAngle = sweepAngle - (6*delta);
			rotation = rotation -(6*delta);
		}else{
			rotation = 0.0f;
			sweepAngle = 0.0f;
		}
		invalidate();
	}

	public void startCountdown() {
		stopTimers();
		if (timerTask == null) {
			timerTask = new TimerCountdownTask(this);
		}
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(timerTask, 0, 1000);
	}

	public void stopTimers() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void reset() {
		seconds = 0;
		rotation = 0.0f;
		sweepAngle = 0.0f;
		// postInvalidate, so this may be called off the UI thread.
		postInvalidate();
	}

	public int getSeconds() {
		return seconds;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bgBitmap != null && arcBounds != null) {
			// At 0 or 60 seconds the dial shows empty, whatever angles were reached.
			if (getSeconds() == 60  || getSeconds() == 0) {
			rotation = 0.0f;
			sweepAngle = 0.0f;
			arcPath.reset();
			}
			// Draw background
			canvas.drawBitmap(bgBitmap, null, arcBounds, null);

			 dotMatrix.setRotate(rotation, dotBitmap.getWidth() >>
			 1, dotBitmap.getHeight() >> 1);

			// Draw text
			float textWidth = textPaint.measureText(getTime());
			float textHeight = textPaint.getTextSize();
			// Centres the count; e.g. a height of 100, a text size of 30 and a descent of 8 give a
			// baseline of 65 - 4 = 61.
			canvas.drawText(getTime(), (((int) (getWidth() - textWidth)) >> 1),
					(((int) (textHeight + getHeight())) >> 1)
							- (((int) textPaint.descent()) >> 1), textPaint);

			// Starts at the centre, follows the arc from the top (270 degrees) by sweepAngle and
			// closes back, giving a pie slice.
			arcPath.moveTo(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1);
			arcPath.arcTo(arcBounds, 270, sweepAngle);
			arcPath.close();

			canvas.drawPath(arcPath, arcPaint);

			// Draw dot
			canvas.drawBitmap(dotBitmap, dotMatrix, null);

		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (!initialized) {

			// Each bitmap is stretched to the full view, so the shader image lines up with
			// arcBounds.
			dotBitmap = Bitmap.createScaledBitmap(dotBitmap, getWidth(),
					getHeight(), true);

			greenTailBitmap = Bitmap.createScaledBitmap(greenTailBitmap,
					getWidth(), getHeight(), true);
			bgBitmap = Bitmap.createScaledBitmap(bgBitmap, getWidth(),
					getHeight(), true);

			arcBounds = new RectF(0, 0, getWidth(), getHeight());

			// Set shader for arc paint
			BitmapShader shader = new BitmapShader(greenTailBitmap,
					Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			arcPaint.setShader(shader);

			// Set once, so later layouts keep the bitmaps scaled at the first size.
			initialized = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setOnLoadTimerCompleted(PlayRefreshListener timerCompletedListener) {
		this.completionListener = timerCompletedListener;
	}
}
