package com.renlazo.connectingdots;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlazo.connectingdots.views.HomeSlideImageView;

/**
 * Pager adapter over five fixed home slide images. Each page is a new image view, created when the
 * pager asks for it.
 */
public class SlidesPagerAdapter extends PagerAdapter {
   private int[] slideImages;
   private Context context;

   public SlidesPagerAdapter(Context context) {
      int[] images = new int[5];
      images[0] = R.drawable.slide_one;
      images[1] = R.drawable.slide_two;
      images[2] = R.drawable.slide_three;
      images[3] = R.drawable.slide_four;
      images[4] = R.drawable.slide_five;
      this.slideImages = images;
      this.context = context;
   }

   @Override
   public int getCount() {
      return this.slideImages.length;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      HomeSlideImageView slideView = new HomeSlideImageView(this.context);
      slideView.setScaleType(ImageView.ScaleType.CENTER);
      slideView.setAdjustViewBounds(true);
      slideView.setBitmapAccToSize(this.slideImages[position]);
      ((ViewPager)container).addView(slideView, 0);
      // The view itself is the page key. isViewFromObject matches it by identity and destroyItem
      // removes it.
      return slideView;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      ((ViewPager)container).removeView((ImageView)object);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // A page belongs to a key only if it is the very same view object.
      return view == (ImageView)object;
   }
}
