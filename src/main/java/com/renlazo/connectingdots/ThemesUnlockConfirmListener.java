/*
 * Completes a theme purchase from its confirmation dialog. For the stored level, when
 * AppUtils.spendCoins, called with false, accepts the price, the slide is shown as active and
 * unlocked and the coin display is reloaded. The level is then saved as the current theme, the
 * theme's ownership flag is set, and the unlocked-themes list is rebuilt. The dialog closes
 * whether or not the spend succeeded.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.views.MyTextView;
import com.renlazo.connectingdots.views.ThemeLockView;

class ThemesUnlockConfirmListener implements View.OnClickListener {
    final ThemesActivity activity;
    /**
     * The theme slide whose lock, price text and top icon are changed, not the button that was
     * clicked.
     */
    private final View view;
    /**
     * Levels 2000, 3000, 4000 and 5000 are handled; any other value only closes the dialog.
     */
    private final int themeLevel;
    /**
     * The pager position, passed on to updateThemeIcons.
     */
    private final int position;
    private final Dialog dialog;

    ThemesUnlockConfirmListener(ThemesActivity themesActivity, View themeView, int themeLevel, int position, Dialog confirmDialog) {
        activity = themesActivity;
        view = themeView;
        this.themeLevel = themeLevel;
        this.position = position;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View confirmView) {
        ThemeLockView lockView = (ThemeLockView) view.findViewById(R.id.themeSlideLockImageView);
        MyTextView coinsText = (MyTextView) view.findViewById(R.id.theme_coins_text);
        ImageView themeIcon = (ImageView) view.findViewById(R.id.theme_top_icon);
        // The level is tested first, so only the matching price is charged. The price is one tenth
        // of the level, here 300 coins.
        if (themeLevel == 3000 && AppUtils.spendCoins(activity, 300, false)) {
            themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            activity.updateThemeIcons(position);
            coinsText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);
            activity.loadCoins();
            Preferences.setInt(activity, "theme", 3000);
            // This flag is the one ThemesItemClickListener reads, so a later tap on this slide
            // activates the theme without charging again.
            Preferences.setBoolean(activity, "character", true);
            // The list is emptied before loadUnlockedThemes is called, so it holds only what that
            // call adds. ThemesPageSelectListener reads it by position.
            activity.unlockedThemes.removeAllElements();
            activity.loadUnlockedThemes();
        }

        if (themeLevel == 2000 && AppUtils.spendCoins(activity, 200, false)) {
            themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            activity.updateThemeIcons(position);
            coinsText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);
            activity.loadCoins();
            Preferences.setInt(activity, "theme", 2000);
            Preferences.setBoolean(activity, "ballons", true);
            activity.unlockedThemes.removeAllElements();
            activity.loadUnlockedThemes();
        }

        if (themeLevel == 4000 && AppUtils.spendCoins(activity, 400, false)) {
            themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            activity.updateThemeIcons(position);
            coinsText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);
            activity.loadCoins();
            Preferences.setInt(activity, "theme", 4000);
            Preferences.setBoolean(activity, "flower", true);
            activity.unlockedThemes.removeAllElements();
            activity.loadUnlockedThemes();
        }

        if (themeLevel == 5000 && AppUtils.spendCoins(activity, 500, false)) {
            themeIcon.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.active_theme_icon));
            activity.updateThemeIcons(position);
            coinsText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);
            activity.loadCoins();
            Preferences.setInt(activity, "theme", 5000);
            Preferences.setBoolean(activity, "halloween", true);
            activity.unlockedThemes.removeAllElements();
            activity.loadUnlockedThemes();
        }

        dialog.dismiss();
    }
}
