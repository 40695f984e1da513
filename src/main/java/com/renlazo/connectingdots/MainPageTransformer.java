package com.renlazo.connectingdots;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageTransformer implements ViewPager.PageTransformer {
   final MainActivity activity;

   MainPageTransformer(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void transformPage(View page, float position) {
      com.a.c.a_2.a(page, -60.0F * position);
   }
}
