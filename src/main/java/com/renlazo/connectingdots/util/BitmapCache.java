/*
 * Decodes Android drawable bitmaps on first request and keeps them in one static map for the whole
 * process, so later requests return the same Bitmap object. Every public getter looks up a string
 * key, decodes on a miss through BitmapFactory or a private switch, and stores the result.
 * Characters, digits and resource ids all share that key space, and this class never removes
 * entries. The decoders return null for inputs they do not handle, and Hashtable.put then throws
 * NullPointerException.
 */
package com.renlazo.connectingdots.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.renlazo.connectingdots.R;

import java.util.Hashtable;

public class BitmapCache {
	/**
	 * Keys are string forms of the inputs: 'h' becomes "h", and 1000 becomes "1000".
	 */
	private static Hashtable<String, Bitmap> cache = new Hashtable<String, Bitmap>();
	
	/**
	 * Accepts 'h' and 'v'; any other char decodes to null, and the put throws.
	 */
	public static Bitmap getCharBitmap(char c,Context context)
	{
		Bitmap b;
		// c+"" turns the char into a one-character String key.
		if(cache.containsKey(c+""))
			b = cache.get(c+"");
		else
		{
			b = decodeCharBitmap(c, context);
			cache.put(c+"", b);
		}
		return b;
	}

	/**
	 * Decodes at the resource's own size with default options.
	 */
	public static Bitmap getBitmap(int resId, Context context) {
		Bitmap b;
		if (cache.containsKey(resId + ""))
			b = cache.get(resId + "");
		else {
			// decodeResource returns null when the image cannot be decoded, and put would reject
			// that null.
			b = BitmapFactory.decodeResource(context.getResources(), resId);
			cache.put(resId + "", b);
		}
		return b;
	}
	
	/**
	 * options take effect only on a miss; a hit returns whatever was cached under resId,
	 * regardless of the options this call passes.
	 */
	public static Bitmap getScaledBitmap(int resId, Context context, BitmapFactory.Options options) {
		Bitmap b;
		if(cache.containsKey(resId + ""))
			b = cache.get(resId + "");
		else {
			b = BitmapFactory.decodeResource(context.getResources(), resId, options);
			cache.put(resId+"", b);
		}
		return b;
	}
	
	/**
	 * 'v' decodes a separate copy of l1 instead of reusing the cached 'h' bitmap, then rotates
	 * that copy.
	 */
	private static Bitmap decodeCharBitmap(char c , Context context){ 
		Bitmap b=null;
		switch(c){
		case 'h':
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.l1);
			break;
		case 'v':
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.l1);
			// A 90 degree rotation swaps width and height; filter false skips smoothing when
			// resampling.
			Matrix matrix = new Matrix();
			matrix.setRotate(90);
			b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);	
				
		}
		return b;
	}
	/**
	 * The resId here is a switch value for decodeDrawable, not an R.drawable id as in getBitmap.
	 */
	public static Bitmap getDrawableBitmap(int resId, Context context) {
		Bitmap b;
		if (cache.containsKey(resId + ""))
			b = cache.get(resId + "");
		else {
			b = decodeDrawable(resId, context);
			cache.put(resId + "", b);
		}
		return b;
	}
	/**
	 * The key is the digit itself, in the key space the resource ids share. Values other than 0 to 9
	 * give null, and the put then throws.
	 */
	public static Bitmap getDigitBitmap(int digit, Context context) {
		Bitmap b;
		if (cache.containsKey(digit + ""))
			b = cache.get(digit + "");
		else {
			b = decodeDigit(digit, context);
			cache.put(digit + "", b);
		}
		return b;
	}
	

	/**
	 * Six cases in each of five blocks, offsets 0 to 5 from 1000, 2000, 3000, 4000 and 5000, each
	 * load one drawable; any other value returns null.
	 */
	private static Bitmap decodeDrawable(int resId, Context context) {
		Bitmap b = null;
		switch (resId) {
		case 1000:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d1);
			break;
		case 1001:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d2);
			break;
		case 1002:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d3);
			break;
		case 1003:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d4);
			break;
		case 1004:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d5);
			break;
		case 1005:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.d6);
			break;
		case 2000:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b1);
			break;
		case 2001:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b2);
			break;
		case 2002:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b3);
			break;
		case 2003:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b4);
			break;
		case 2004:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b5);
			break;
		case 2005:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.b6);
			break;
		case 3000:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c1);
			break;
		case 3001:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c2);
			break;
		case 3002:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c3);
			break;
		case 3003:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c4);
			break;
		case 3004:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c5);
			break;
		case 3005:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.c6);
			break;
		case 4000:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f1);
			break;
		case 4001:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f2);
			break;
		case 4002:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f3);
			break;
		case 4003:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f4);
			break;
		case 4004:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f5);
			break;
		case 4005:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.f6);
			break;
		case 5000:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a1);
			break;
		case 5001:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a2);
			break;
		case 5002:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a3);
			break;
		case 5003:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a4);
			break;
		case 5004:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a5);
			break;
		case 5005:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.a6);
			break;

		}
		return b;
	}
	
	/**
	 * Maps 0 through 9 to their drawables; any other value leaves b null.
	 */
	private static Bitmap decodeDigit(int digit, Context context) {
		Bitmap b = null;
		switch (digit) {
		case 0:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.zero);
			break;
		case 1:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.one);
			break;
		case 2:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.two);
			break;
		case 3:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.three);
			break;
		case 4:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.four);
			break;
		case 5:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.five);
			break;

		case 6:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six);
			break;
		case 7:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.seven);
			break;
		case 8:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.eight);
			break;
		case 9:
			b = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.nine);
			break;
		}
		return b;
	}
}
