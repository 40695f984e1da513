/*
 * Shows a drawable resource as a bitmap decoded at twice the size the view is given. Measure
 * decodes from the spec sizes and layout from the actual size. Whichever first runs with a
 * resource id and positive sides makes the single bitmap, and later passes keep it.
 */
package com.renlazo.connectingdots.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renlazo.connectingdots.util.BitmapUtils;

public class SlideImageView extends ImageView {

	/**
	 * -1 marks that no resource has been set, and decoding waits until one is.
	 */
	private int bitmapResource = -1;

	private Bitmap bitmap = null;

	public SlideImageView(Context context) {
		super(context);
	}

	public SlideImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getHeight();

		if (bitmap == null && bitmapResource != -1 && getWidth() > 0
				&& getHeight() > 0) {
			bitmap = BitmapUtils.decodeSmallBitmap(getResources(),
					getContext(), bitmapResource, width*2, height*2);
			setImageBitmap(bitmap);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if (bitmap == null && bitmapResource != -1 && width > 0 && height > 0) {
			bitmap = BitmapUtils.decodeSampledResource(getResources(),
					bitmapResource, width*2, height*2);
			setImageBitmap(bitmap);
		}
	}

	/**
	 * Set bitmap from resource
	 * 
	 * @param drawable drawable resource id
	 */
	public void setBitmapAccToSize(int drawable) {
		// Only stores the id, which is used at the next measure or layout while no bitmap exists
		// yet.
		bitmapResource = drawable;
	}
}
