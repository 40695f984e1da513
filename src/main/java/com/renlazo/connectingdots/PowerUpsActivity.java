/*
 * Shows the power-up shop: an ad banner, the coin balance as four animated digit counters, and
 * pager slides for each power-up built from the counts stored in Preferences. Slide clicks and
 * page changes go to listener classes that call back into this activity. showBuyDialog opens the
 * purchase confirmation for a chosen slide.
 */
package com.renlazo.connectingdots;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.Preferences;
import com.renlazo.connectingdots.viewgroups.MyCustomViewPagerViewGroup;
import com.renlazo.connectingdots.views.CoinCounterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

/**
 * The Class PowerUpsActivity.
 */
public class PowerUpsActivity extends Activity {

    /** The reshuffle count. */
    int reshuffleCount;

    /** The freeze time count. */
    int freezeTimeCount;

    /** The popper count. */
    int popperCount;

    /** The view pager. */
    MyCustomViewPagerViewGroup viewPager;

    /**
     * Load coins.
     */
    final void loadCoins() {
        CoinCounterView scoreView1 = (CoinCounterView) findViewById(R.id.scoreView1);
        CoinCounterView scoreView2 = (CoinCounterView) findViewById(R.id.scoreView2);
        CoinCounterView scoreView3 = (CoinCounterView) findViewById(R.id.scoreView3);
        CoinCounterView scoreView4 = (CoinCounterView) findViewById(R.id.scoreView4);
        // The balance is split into digits and fed to four counter views, one digit each, wired
        // the same way as the play screen's coin display.
        int oldCoins = Preferences.getInt(this, "coins");
        Vector<Integer> digits = AppUtils.toDigits(oldCoins);
        // pad to four digits
        if (digits.size() < 4) {
            // The bound stays at 4 while the vector grows, so zeros are appended until there are
            // four entries; a one-digit balance gains zeros at indices 1, 2 and 3.
            for (int i = digits.size(); i < digits.size() + (4 - digits.size()); i++) {
                digits.add(i, 0);
            }
        }
        // Only scoreView4 starts now. Its stopped listener is handed scoreView3, and so on down to
        // scoreView1, all sharing one digit vector.
        scoreView4.setValue(digits.get(0));
        scoreView4.startAnimation();

        scoreView4
                .setCounterStoppedListener(new PowerUpsCoinSlot0Updater(this,
                        scoreView3, digits));

        scoreView3
                .setCounterStoppedListener(new PowerUpsCoinSlot1Updater(this,
                        scoreView2, digits));

        scoreView2
                .setCounterStoppedListener(new PowerUpsCoinSlot2Updater(this,
                        scoreView1, digits));

        scoreView1
                .setCounterStoppedListener(new PowerUpsEmptyAnimationListener(
                        this));

    }

    /**
     * Show buy dialog.
     *
     * @param slideView    the slide view
     * @param powerUpIndex the power-up index
     */
    final void showBuyDialog(final View slideView, final int powerUpIndex) {
        // Non-cancelable, so the dialog closes only through its buy or cancel listener; the buy
        // listener receives the slide view and power-up index to act on.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.buy_dialog_layout);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.buybutton).setOnClickListener(
                new PowerUpsBuyListener(this, slideView, powerUpIndex, dialog));

        dialog.findViewById(R.id.cancelbutton).setOnClickListener(
                new PowerUpsDismissListener(this, dialog));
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
        // Unlike the play screen, back here uses the default behaviour and leaves the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.other_layout);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new PowerUpsAdListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
        loadCoins();
        // The counts are read after loadCoins and passed to the slide builder as int values, so
        // the slides start from the stored counts.
        reshuffleCount = Preferences.getInt(this, "reshuffler");
        freezeTimeCount = Preferences.getInt(this, "freeze_time");
        popperCount = Preferences.getInt(this, "popper");

        viewPager = (MyCustomViewPagerViewGroup) findViewById(R.id.customViewPager);

        PowerUpSlidesBuilder pagerHelp = new PowerUpSlidesBuilder();
        pagerHelp.addPowerUpSlides(this, viewPager, reshuffleCount,
                freezeTimeCount, popperCount);

        viewPager.setOnPageChangeListener(new PowerUpsPageSelectListener(this));

        pagerHelp.setListener(new PowerUpsItemClickListener(this));

    }

}
