/*
 * Pager adapter for five fixed slide images. It creates one image view when the pager asks for a
 * page and removes that view when the page is dropped. The view itself is the page's key object.
 */
package com.renlazo.connectingdots;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlazo.connectingdots.views.HomeSlideImageView;

public class SlidesPagerAdapter extends PagerAdapter {
   private int[] slideImages;
   private Context context;

   public SlidesPagerAdapter(Context context) {
      this.slideImages = new int[]{R.drawable.slide_one, R.drawable.slide_two, R.drawable.slide_three,
            R.drawable.slide_four, R.drawable.slide_five};
      this.context = context;
   }

   @Override
   public int getCount() {
      // The page count comes from the image array, so adding a resource adds a page.
      return this.slideImages.length;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      HomeSlideImageView slideView = new HomeSlideImageView(this.context);
      slideView.setScaleType(ImageView.ScaleType.CENTER);
      slideView.setAdjustViewBounds(true);
      // position indexes slideImages directly, so the pager must only ask for positions 0 to
      // getCount() - 1.
      slideView.setBitmapAccToSize(this.slideImages[position]);
      // Inserted at child index 0. The pager finds pages through the returned object, not through
      // child order.
      container.addView(slideView, 0);
      return slideView;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the same view that instantiateItem returned for this page.
      container.removeView((View)object);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Identity comparison works because instantiateItem returns the view itself as the key.
      return view == object;
   }
}
