/*
 * Forwards a tap on a theme slide to the builder's item listener, with the clicked view and that
 * slide's index. The listener must already be set.
 */
package com.renlazo.connectingdots;

import android.view.View;

class ThemeSlideClickListener implements View.OnClickListener {
   final ThemeSlidesBuilder owner;
   private final int slideIndex;

   ThemeSlideClickListener(ThemeSlidesBuilder owner, int slideIndex) {
      this.owner = owner;
      this.slideIndex = slideIndex;
   }

   @Override
   public void onClick(View view) {
      this.owner.listener.onItemClick(view, this.slideIndex);
   }
}
