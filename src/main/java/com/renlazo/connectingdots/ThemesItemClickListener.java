/*
 * Handles a tap on a theme slide. The slide's tag holds the theme level, and each level has its
 * own ownership flag in Preferences. An owned theme becomes active at once, while an unowned one
 * opens a buy dialog if AppUtils.spendCoins, called with true, accepts a price of one tenth of the
 * level. Making a theme active marks its top icon as active, lets the activity refresh the other
 * icons, hides the price text and lock, and stores the level under "theme".
 */
package com.renlazo.connectingdots;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.renlazo.connectingdots.ui.OnItemClickListener;
import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.MyTextView;
import com.renlazo.connectingdots.views.ThemeLockView;

class ThemesItemClickListener implements OnItemClickListener {
    final ThemesActivity activity;

    ThemesItemClickListener(ThemesActivity themesActivity) {
        activity = themesActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tag must be an Integer: == against the int literals unboxes it, so a null tag
        // throws. Only 1000, 2000, 3000, 4000 and 5000 are handled, and any other value does
        // nothing.
        Integer themeLevel = (Integer) view.getTag();
        ThemeLockView lockView = (ThemeLockView) view.findViewById(R.id.themeSlideLockImageView);
        MyTextView coinsText = (MyTextView) view.findViewById(R.id.theme_coins_text);
        ImageView themeIcon = (ImageView) view.findViewById(R.id.theme_top_icon);

        // Level 1000 has no buy path. It is activated only when the "dots" flag is set, and it is
        // the only branch that also makes the top icon visible.
        if (themeLevel == 1000 && Preferences.getBoolean(activity, "dots")) {
            themeIcon.setVisibility(View.VISIBLE);
            themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            activity.updateThemeIcons(position);
            coinsText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);
            Preferences.setInt(activity, "theme", 1000);
        }

        // For example, tapping an unowned level-3000 slide calls spendCoins with 300. If that
        // returns true, showBuyDialog receives the slide, 3000 and its position, and neither the
        // flag nor the stored theme changes here.
        if (themeLevel == 3000) {
            if (!Preferences.getBoolean(activity, "character")) {
                if (AppUtils.spendCoins(activity, 300, true)) {
                    activity.showBuyDialog(view, themeLevel, position);
                }
            } else {
                // An owned theme is activated with no coin check at all.
                Preferences.setInt(activity, "theme", 3000);
                themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
                activity.updateThemeIcons(position);
                coinsText.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.INVISIBLE);
            }
        }

        if (themeLevel == 2000) {
            // The "ballons" key is spelled the same way where ThemesUnlockConfirmListener sets it,
            // so the two must change together.
            if (!Preferences.getBoolean(activity, "ballons")) {
                if (AppUtils.spendCoins(activity, 200, true)) {
                    activity.showBuyDialog(view, themeLevel, position);
                }
            } else {
                themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
                activity.updateThemeIcons(position);
                coinsText.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.INVISIBLE);
                Preferences.setInt(activity, "theme", 2000);
            }
        }

        if (themeLevel == 4000) {
            if (!Preferences.getBoolean(activity, "flower")) {
                if (AppUtils.spendCoins(activity, 400, true)) {
                    activity.showBuyDialog(view, themeLevel, position);
                }
            } else {
                themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
                activity.updateThemeIcons(position);
                coinsText.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.INVISIBLE);
                Preferences.setInt(activity, "theme", 4000);
            }
        }

        // The highest level, 5000, costs 500 coins and uses the "halloween" flag.
        if (themeLevel == 5000) {
            if (!Preferences.getBoolean(activity, "halloween")) {
                if (AppUtils.spendCoins(activity, 500, true)) {
                    activity.showBuyDialog(view, themeLevel, position);
                }
            } else {
                themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
                activity.updateThemeIcons(position);
                coinsText.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.INVISIBLE);
                Preferences.setInt(activity, "theme", 5000);
            }
        }
    }
}
