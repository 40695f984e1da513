/*
 * Click handler with an empty body. Setting it makes the slide root clickable, but a tap does
 * nothing.
 */
package com.renlazo.connectingdots;

import android.view.View;

class PowerUpSlideNoOpListener implements View.OnClickListener {
   final PowerUpSlidesBuilder powerUps;

   PowerUpSlideNoOpListener(PowerUpSlidesBuilder powerUps) {
      this.powerUps = powerUps;
   }

   @Override
   public void onClick(View view) {
   }
}
