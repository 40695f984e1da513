/*
 * Forwards a tap on a power-up slide's icon to the builder's item listener. It passes the slide
 * root and its index, not the tapped icon.
 */
package com.renlazo.connectingdots;

import android.view.View;

class PowerUpIconClickListener implements View.OnClickListener {
   final PowerUpSlidesBuilder owner;
   private final View slideView;
   private final int slideIndex;

   PowerUpIconClickListener(PowerUpSlidesBuilder owner, View slideView, int slideIndex) {
      this.owner = owner;
      this.slideView = slideView;
      this.slideIndex = slideIndex;
   }

   @Override
   public void onClick(View view) {
      // The builder's listener must already be set through setListener, or this line throws.
      this.owner.listener.onItemClick(this.slideView, this.slideIndex);
   }
}
