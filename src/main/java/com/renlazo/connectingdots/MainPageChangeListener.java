/*
 * Keeps the main screen's previous and next arrows in step with the ViewPager's selected page. The
 * scroll callbacks are left empty.
 */
package com.renlazo.connectingdots;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
   final MainActivity activity;

   MainPageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // The previous arrow is disabled only on the first page, position 0.
      if (position > 0) {
         this.activity.previousArrow.setEnabled(true);
      } else {
         this.activity.previousArrow.setEnabled(false);
      }

      // The next arrow is disabled only on the last page. With an adapter count of 5, that is
      // position 4.
      if (position == this.activity.viewPager.getAdapter().getCount() - 1) {
         this.activity.nextArrow.setEnabled(false);
      } else {
         this.activity.nextArrow.setEnabled(true);
      }

   }
}
