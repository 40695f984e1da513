/*
 * Builds five theme slides from parallel arrays of images, title images, costs and theme values.
 * Unlock flags are read from preferences once, at construction. Each slide shows one of three
 * states: the active theme, an unlocked theme, or a locked theme with its coin cost. Taps go to
 * the listener given to setListener, and each slide's tag holds its theme value.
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
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.MyTextView;
import com.renlazo.connectingdots.views.SlideImageView;
import com.renlazo.connectingdots.views.ThemeLockView;

import java.util.Vector;

public class ThemeSlidesBuilder {
   /**
    * Package-private so ThemeSlideClickListener can read it. It stays null until setListener is
    * called.
    */
   OnItemClickListener listener;
   private int[] slideImages = {R.drawable.dot_slide, R.drawable.ballon_slide, R.drawable.character_slide,
         R.drawable.flower_slide, R.drawable.halloween_slide};
   private int[] themeTexts;
   /**
    * Theme identifiers that are compared with the stored "theme" preference and placed in each
    * slide's tag. Index i matches the other arrays.
    */
   private int[] themeValues;
   /**
    * Unlock flags are read only in the constructor, so a later change to the preferences shows up
    * only in a new builder.
    */
   private Vector unlocked;
   private int[] costs;
   /**
    * Number of slides built. It must not exceed the length of any of the arrays or the size of the
    * unlocked vector.
    */
   private int count;

   public ThemeSlidesBuilder(Context context) {
      // The first theme costs nothing. The others cost 200 to 500 coins.
      this.costs = new int[]{0, 200, 300, 400, 500};
      this.themeTexts = new int[]{R.drawable.simple_dots_theme_text, R.drawable.ballons_theme_text,
            R.drawable.characters_theme_text, R.drawable.flowers_theme_text, R.drawable.halloween_theme_text};
      this.themeValues = new int[]{1000, 2000, 3000, 4000, 5000};
      this.unlocked = new Vector();
      this.count = 5;
      // The order must match the arrays: dots, ballons, character, flower, halloween.
      this.unlocked.add(Preferences.getBoolean(context, "dots"));
      this.unlocked.add(Preferences.getBoolean(context, "ballons"));
      this.unlocked.add(Preferences.getBoolean(context, "character"));
      this.unlocked.add(Preferences.getBoolean(context, "flower"));
      this.unlocked.add(Preferences.getBoolean(context, "halloween"));
   }

   public void addThemeSlides(ViewGroup parent) {
      for(int index = 0; index < this.count; ++index) {
         LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View slide = inflater.inflate(R.layout.theme_slides_layout, null);
         ((SlideImageView)slide.findViewById(R.id.themeMainImageView)).setBitmapAccToSize(this.slideImages[index]);
         ((ImageView)slide.findViewById(R.id.othersTextImageView)).setImageResource(this.themeTexts[index]);
         ThemeLockView lockView = (ThemeLockView)slide.findViewById(R.id.themeSlideLockImageView);
         MyTextView coinsText = (MyTextView)slide.findViewById(R.id.theme_coins_text);
         ImageView topIcon = (ImageView)slide.findViewById(R.id.theme_top_icon);
         // Unlocked slides hide both the cost text and the lock. Only the top icon shows whether
         // the theme is active or just unlocked.
         if ((Boolean)this.unlocked.get(index)) {
            // A slide is active when the stored theme equals its value, for example 3000 for index
            // 2.
            if (Preferences.getInt(parent.getContext(), "theme") == this.themeValues[index]) {
               topIcon.setImageBitmap(BitmapFactory.decodeResource(parent.getResources(), R.drawable.active_theme_icon));
               coinsText.setVisibility(View.INVISIBLE);
               lockView.setVisibility(View.INVISIBLE);
            } else {
               topIcon.setImageBitmap(BitmapFactory.decodeResource(parent.getResources(), R.drawable.unlocked_theme_icon));
               coinsText.setVisibility(View.INVISIBLE);
               lockView.setVisibility(View.INVISIBLE);
            }
         } else {
            topIcon.setImageBitmap(BitmapFactory.decodeResource(parent.getResources(), R.drawable.theme_coin_icon));
            // A locked slide at index 2 shows "Cost: 300 Coins" on the lock and "300" in the coin
            // text.
            lockView.setCostString("Cost: " + this.costs[index] + " Coins");
            coinsText.setText("" + this.costs[index]);
         }

         RelativeLayout topLayout = (RelativeLayout)slide.findViewById(R.id.themeSlideTopLayout);
         // Only the first slide's top layout is visible. The others use INVISIBLE so their size is
         // kept.
         if (index == 0) {
            topLayout.setVisibility(View.VISIBLE);
         } else {
            topLayout.setVisibility(View.INVISIBLE);
         }

         // The tag holds the theme value, 1000 to 5000, while the click listener receives the
         // index, 0 to 4.
         slide.setTag(this.themeValues[index]);
         slide.setOnClickListener(new ThemeSlideClickListener(this, index));
         parent.addView(slide);
      }

   }

   /**
    * Must be called before any slide is tapped, because ThemeSlideClickListener dereferences this
    * field.
    */
   public void setListener(OnItemClickListener listener) {
      this.listener = listener;
   }
}
