/*
 * Builds the power-up slides. For each of three power-ups it inflates a slide, fills in its images
 * and owned count, and adds it to a parent view. The four resource arrays are parallel, so index i
 * means the same power-up in each one. Taps on a slide's icon or coin amount go through the
 * listener given to setListener.
 */
package com.renlazo.connectingdots;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlazo.connectingdots.ui.OnItemClickListener;
import com.renlazo.connectingdots.views.MyTextView;
import com.renlazo.connectingdots.views.SlideImageView;

import java.util.Vector;

public class PowerUpSlidesBuilder {
   /**
    * Package-private so the click listener classes can read it. It stays null until setListener is
    * called.
    */
   OnItemClickListener listener;
   private int[] slideImages;
   private int[] textImages;
   private int[] coinAmountImages;
   private int[] icons;
   /**
    * Holds the counts given to addPowerUpSlides, in reshuffle, freeze time, popper order, which
    * matches the array indices.
    */
   private Vector purchaseCounts;
   /**
    * Number of slides built. It must not exceed the length of any of the four arrays.
    */
   private int slideCount;

   public PowerUpSlidesBuilder() {
      this.slideImages = new int[]{R.drawable.reshuffles_slide, R.drawable.freeze_time_slide, R.drawable.popper_slide};
      this.textImages = new int[]{R.drawable.reshuffler_text, R.drawable.time_freeze_text, R.drawable.popper_text};
      this.coinAmountImages = new int[]{R.drawable.resuffler_coin_amount, R.drawable.time_freeze_coin_amount,
            R.drawable.popper_coin_amount};
      this.icons = new int[]{R.drawable.popup_reshuffle_icon, R.drawable.popup_freezetime_icon,
            R.drawable.popup_popperup_icon};
      this.purchaseCounts = new Vector();
      this.slideCount = 3;
   }

   /**
    * Each count is shown on the slide at the same index: reshuffle at 0, freeze time at 1, popper
    * at 2.
    */
   public void addPowerUpSlides(Context context, ViewGroup parent, int reshuffleCount, int freezeTimeCount, int popperCount) {
      this.purchaseCounts.add(reshuffleCount);
      this.purchaseCounts.add(freezeTimeCount);
      this.purchaseCounts.add(popperCount);

      for(int index = 0; index < this.slideCount; ++index) {
         LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Inflated without a parent, so the layout root's layout attributes are ignored and
         // addView later gives it default params.
         View slide = inflater.inflate(R.layout.powerup_slides_layout, null);
         slide.setOnClickListener(new PowerUpSlideNoOpListener(this));
         ImageView iconView = (ImageView)slide.findViewById(R.id.powerUpsTopViewIcon);
         iconView.setImageResource(this.icons[index]);
         // Icon and coin-amount taps both report the slide root and its index, so the listener
         // can't tell which of the two was tapped.
         iconView.setOnClickListener(new PowerUpIconClickListener(this, slide, index));
         SlideImageView mainImage = (SlideImageView)slide.findViewById(R.id.powerUpMainImageView);
         mainImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         mainImage.setAdjustViewBounds(true);
         mainImage.setBitmapAccToSize(this.slideImages[index]);
         ImageView coinAmountView = (ImageView)slide.findViewById(R.id.powerupSlideCoinAmountImageView);
         coinAmountView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), this.coinAmountImages[index]));
         RelativeLayout topLayout = (RelativeLayout)slide.findViewById(R.id.powerupSlideTopLayout);
         ImageView textImageView = (ImageView)slide.findViewById(R.id.othersTextImageView);
         textImageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), this.textImages[index]));
         MyTextView countText = (MyTextView)slide.findViewById(R.id.powerupsCount);
         // Counts below 10 are padded to two digits, so 7 shows as "07" and 12 shows as "12".
         if ((Integer)this.purchaseCounts.get(index) < 10) {
            countText.setText("0" + this.purchaseCounts.get(index));
         } else {
            countText.setText(String.valueOf(this.purchaseCounts.get(index)));
         }

         // Only the first slide shows its top layout. The others use INVISIBLE, which keeps their
         // space.
         if (index == 0) {
            topLayout.setVisibility(View.VISIBLE);
         } else {
            topLayout.setVisibility(View.INVISIBLE);
         }

         // The tag records the slide's index, 0 to 2.
         slide.setTag(index);
         coinAmountView.setOnClickListener(new PowerUpCoinClickListener(this, slide, index));
         // Slides are appended in index order, so their child order in the parent matches the
         // array order.
         parent.addView(slide);
      }

   }

   /**
    * Must be called before any slide is tapped, because the icon and coin click handlers
    * dereference this field.
    */
   public void setListener(OnItemClickListener listener) {
      this.listener = listener;
   }
}
