/*
 * Gives the main ViewPager a turning-card look by rotating each page around its vertical axis.
 */
package com.renlazo.connectingdots;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainPageTransformer implements ViewPager.PageTransformer {
   final MainActivity activity;

   MainPageTransformer(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void transformPage(View page, float position) {
      // Position 0 stays flat, position 1 turns to -60 degrees, and position -1 turns to 60.
      ViewHelper.setRotationY(page, -60.0F * position);
   }
}
