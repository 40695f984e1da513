/*
 * Converts dp to pixels and picks downsampling factors so large drawables decode near a requested
 * size. Both decode helpers first read only the image bounds, compute inSampleSize from them, then
 * decode for real; the second helper caches through BitmapCache.
 */
package com.renlazo.connectingdots.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

public class BitmapUtils {
	
	 public static float dpToPx(float dp,Context context) {
		 DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		 // 160 dpi is Android's baseline density, so 10 dp at 480 dpi gives 30 px.
		 float px = dp * (displayMetrics.densityDpi / 160f);
		 return px;
	}
 
 /**
  * Doubles the factor while both halved sides divided by it exceed the request, so results are
  * powers of two. Example: 2000x1000 wanting 500x250 gives 2.
  */
 public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
	 final int height = options.outHeight;
	int width = options.outWidth;
	int inSampleSize = 1;
    if(height > reqHeight || width>reqWidth){
    	final int halfHeight = height/2;
        final int halfWidth=width/2;
        while((halfHeight / inSampleSize)>reqHeight && (halfWidth/inSampleSize)>reqWidth){
        	inSampleSize*=2;
        }
    }
    return inSampleSize;                      	
 }
 
 public static Bitmap decodeSampledResource(Resources res,int resId,int reqWidth,int reqHeight){
	BitmapFactory.Options options = new BitmapFactory.Options();
	// The bounds-only pass fills outWidth and outHeight without allocating pixels.
	options.inJustDecodeBounds = true;
	BitmapFactory.decodeResource(res, resId,options);
	options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
	options.inJustDecodeBounds = false;
	return BitmapFactory.decodeResource(res, resId,options);
 }
 
 public static Bitmap decodeSmallBitmap(Resources res,Context context,int resId,int reqWidth,int reqHeight)
 {
	 Log.d("inside get small ", "inside get small");
	 BitmapFactory.Options options = new BitmapFactory.Options();
	 options.inJustDecodeBounds = true;
	 BitmapFactory.decodeResource(res, resId,options);
	 options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
	 options.inJustDecodeBounds = false;
	   
	 return BitmapCache.getScaledBitmap(resId, context,options);
	 
 }
 
 /**
  * Pads both sides by 10% and raises the factor by one until either padded side divided by it
  * drops below the request. Example: 2000x1000 wanting 300x300 pads to 2200x1100, and 1100/4 is
  * 275, so the result is 4.
  */
 public static int calculateSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
	 final int height = options.outHeight;
	 int width = options.outWidth;
	 Log.d("origanl bit size ", width+" -- "+height);
	 int inSampleSize = 1;
	 if(height > reqHeight || width>reqWidth){
		 final int hScaledSize =(int)( height*1.1);
		 final int wScaledSize=(int)( width*1.1);
		 while(!((hScaledSize / inSampleSize)  < reqHeight || (wScaledSize/inSampleSize) < reqWidth )){
			 inSampleSize++;
		 }
		 
		 
	 }
	Log.d("sample size ", "samaple size");
	 return inSampleSize;
 }
}
