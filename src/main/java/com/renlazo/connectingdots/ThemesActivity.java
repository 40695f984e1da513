/*
 * Shows the theme shop: an ad banner, the coin balance as four animated digit counters, and a
 * pager of theme slides. The unlock state of five themes is read from Preferences into
 * unlockedThemes in a fixed order. updateThemeIcons matches those indices against pager child
 * positions. Buying goes through a non-cancelable confirmation dialog opened by showBuyDialog.
 */
package com.renlazo.connectingdots;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.viewgroups.MyCustomViewPagerViewGroup;
import com.renlazo.connectingdots.views.CoinCounterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

/**
 * The Class ThemesActivity.
 */
public class ThemesActivity extends Activity {

    /**
     * The unlocked themes.
     */
    Vector<Boolean> unlockedThemes = new Vector<Boolean>();

    /**
     * The theme pager.
     */
    MyCustomViewPagerViewGroup themePager;

    /**
     * The theme pager helper.
     */
    private ThemeSlidesBuilder themePagerHelper;

    /**
     * Load unlocked themes.
     */
    final void loadUnlockedThemes() {

        // Entries are appended, so index 0 holds dots and index 4 holds halloween; a second call
        // would append five more entries instead of replacing these.
        boolean isUnlocked = Preferences.getBoolean(this, "dots");
        unlockedThemes.add(isUnlocked);
        isUnlocked = Preferences.getBoolean(this, "ballons");
        unlockedThemes.add(isUnlocked);
        isUnlocked = Preferences.getBoolean(this, "character");
        unlockedThemes.add(isUnlocked);
        isUnlocked = Preferences.getBoolean(this, "flower");
        unlockedThemes.add(isUnlocked);
        isUnlocked = Preferences.getBoolean(this, "halloween");
        unlockedThemes.add(isUnlocked);
    }

    /**
     * Update theme icons.
     *
     * @param exclude the exclude
     */
    final void updateThemeIcons(int exclude) {
        // Walks every pager child except the excluded position and switches the top icon to the
        // unlocked image for unlocked themes; locked ones keep their icon. unlockedThemes needs an
        // entry for every child, or get throws. Example: exclude 2 with entries true, false, true
        // updates child 0 only.
        for (int i = 0; i < themePager.getChildCount(); i++) {
            if (i != exclude) {
                if (unlockedThemes.get(i)) {
                    ImageView topIcon = (ImageView) themePager.getChildAt(i)
                            .findViewById(R.id.theme_top_icon);
                    topIcon.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.drawable.unlocked_theme_icon));
                }
            }
        }
    }

    /**
     * Show buy dialog.
     *
     * @param cardView     the card view
     * @param themeID      the theme id
     * @param position     the slide position
     */
    final void showBuyDialog(final View cardView, final int themeID,
                             final int position) {
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Non-cancelable, so only the buy or cancel button closes it; the title image marks it as
        // a theme purchase.
        dialog.setContentView(R.layout.buy_dialog_layout);
        dialog.setCancelable(false);
        dialog.show();

        ImageView imgview = (ImageView) dialog
                .findViewById(R.id.buy_dialog_title_image_view);
        imgview.setImageResource(R.drawable.buy_theme_text);

        // The confirm listener receives the card, theme id and slide position for the theme being
        // unlocked.
        dialog.findViewById(R.id.buybutton).setOnClickListener(
                new ThemesUnlockConfirmListener(this, cardView, themeID, position,
                        dialog));

        dialog.findViewById(R.id.cancelbutton).setOnClickListener(new ThemesDismissListener(this, dialog));
    }

    /**
     * Load coins.
     */
    final void loadCoins() {
        CoinCounterView scoreView1 = (CoinCounterView) findViewById(R.id.scoreView1);
        CoinCounterView scoreView2 = (CoinCounterView) findViewById(R.id.scoreView2);
        CoinCounterView scoreView3 = (CoinCounterView) findViewById(R.id.scoreView3);
        CoinCounterView scoreView4 = (CoinCounterView) findViewById(R.id.scoreView4);
        // Same coin display as the other screens: the digits of the stored balance feed four
        // counter views, one each.
        int oldCoins = Preferences.getInt(this, "coins");
        Vector<Integer> digits = AppUtils.toDigits(oldCoins);
        // pad to four digits
        if (digits.size() < 4) {
            // The loop bound stays at 4 as zeros are appended, padding to four entries; a
            // three-digit balance gains one zero at index 3.
            for (int i = digits.size(); i < digits.size() + (4 - digits.size()); i++) {
                digits.add(i, 0);
            }
        }
        // scoreView4 starts now, and each stopped listener is handed the next view down, ending at
        // scoreView1, all sharing one digit vector.
        scoreView4.setValue(digits.get(0));
        scoreView4.startAnimation();

        scoreView4
                .setCounterStoppedListener(new ThemesCoinSlot0Updater(this,
                        scoreView3, digits));

        scoreView3.setCounterStoppedListener(new ThemesCoinSlot1Updater(this,
                scoreView2, digits));

        scoreView2.setCounterStoppedListener(new ThemesCoinSlot2Updater(this,
                scoreView1, digits));

        scoreView1.setCounterStoppedListener(new ThemesEmptyAnimationListener(this)

        );

    }

    /**
     * Click back.
     *
     * @param view the view
     */
    public void clickBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back uses the default behaviour and closes the screen, as clickBack does.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.other_layout);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new ThemesAdListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
        // Coins and unlock state are loaded before the slides are built and the listeners
        // attached.
        loadCoins();
        loadUnlockedThemes();
        themePager = (MyCustomViewPagerViewGroup) findViewById(R.id.customViewPager);

        themePagerHelper = new ThemeSlidesBuilder(this);
        themePagerHelper.addThemeSlides(themePager);

        themePagerHelper.setListener(new ThemesItemClickListener(this));
        themePager.setOnPageChangeListener(new ThemesPageSelectListener(this));
    }

}
