/*
 * Shows an exit screen with four promotional icons, an exit button and a cancel button, and holds
 * the request and result codes that MainActivity uses to open it with startActivityForResult and
 * to finish on resultExitOk. onCreate advances a counter kept in SharedPreferences, uses it to
 * choose four consecutive entries of adIcons, and starts the zoom-in animation on all four icons.
 * This activity listens to both animations, and the end of each one starts the other, so the icons
 * keep pulsing while the screen is up. Click handling goes to one listener object per view, and
 * each listener is given this activity.
 */
package com.renlazo.connectingdots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ExitActivity extends Activity implements
		Animation.AnimationListener {

    private ImageView adViewOne;
    private ImageView adViewTwo;
    private ImageView adViewThree;
    private ImageView adViewFour;
    /**
     * zoomInAnimation and zoomOutAnimation are each started on all four icon views, so the icons
     * scale in step, and both report to this activity as their listener.
     */
    private Animation zoomInAnimation;
    private Animation zoomOutAnimation;

    /**
     * Thirteen drawable ids, filled in onCreate. The counter logic there reads at most index 12.
     */
    private int[] adIcons;

    private ImageView exitView;
    private ImageView cancelView;
	private void setupClickListeners() {
		adViewOne.setOnClickListener(new ExitOptionOneListener(this));
        adViewTwo.setOnClickListener(new ExitOptionTwoListener(this));
        adViewThree.setOnClickListener(new ExitOptionThreeListener(this));
        adViewFour.setOnClickListener(new ExitOptionFourListener(this));
		exitView.setOnClickListener(new ExitOkListener(this));
		cancelView.setOnClickListener(new ExitCancelListener(this));

	}

	/**
	 * Codes shared with MainActivity, which passes requestExit as the request code and finishes
	 * itself only when resultExitOk comes back.
	 */
	public static int resultExitOk = 52441;
	public static int resultExitCancel = 52442;
	public static int requestExit = 52443;

    /**
     * Thirteen store package ids, the same count as adIcons.
     */
    String[] packageNames =  { "com.samplestudio.photoblur", "com.samplestudio.smscollection", "com.samplestudio.transparentscreen",  "com.samplelabs.siminfo",
                               "com.samplelabs.photobackground",  "com.samplestudio.mobilenumbertraker", "com.samplestudio.callernamespeaker", "com.samplestudio.analogclock",
                                "com.samplestudio.applock", "com.samplestudio.photopencilsketchfree", "com.samplestudio.fancytextfree", "com.samplestudio.lovelivewallpaper", "com.samplestudio.smspopupspeaker" };

    public ExitActivity() {

    }

    final void openMarketPage(final String name) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));}

    /**
     * onCreate replaces this starting value before any icon is chosen.
     */
    long adCount = 1;

    @Override
	public void onAnimationEnd(final Animation animation) {
        // The end of zoom-in starts zoom-out on all four views, and the end of zoom-out starts
        // zoom-in, which keeps the pulse looping. Without either branch the icons would stop after
        // one phase.
        if (animation == zoomInAnimation) {
            adViewOne.startAnimation(zoomOutAnimation);
            adViewTwo.startAnimation(zoomOutAnimation);
            adViewThree.startAnimation(zoomOutAnimation);
            adViewFour.startAnimation(zoomOutAnimation);
        }
        if (animation == zoomOutAnimation) {
            adViewOne.startAnimation(zoomInAnimation);
            adViewTwo.startAnimation(zoomInAnimation);
            adViewThree.startAnimation(zoomInAnimation);
            adViewFour.startAnimation(zoomInAnimation);
        }
    }
	@Override
	public void onAnimationRepeat(final Animation animation) {}
	@Override
	public void onAnimationStart(final Animation animation) {}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
        adIcons = new int[] { R.drawable.ad_photo_blur, R.drawable.ad_sms_collection, R.drawable.ad_transparent_scr, R.drawable.ad_sim_info, R.drawable.ad_photo_back,
                R.drawable.ad_call_tracker, R.drawable.ad_caller_name, R.drawable.ad_analog_clock, R.drawable.ad_app_lock, R.drawable.ad_pencil_sketch,  R.drawable.ad_fancy_text,   R.drawable.ad_my_name, R.drawable.ad_taking_sms      };
        SharedPreferences sp = getSharedPreferences("ExitActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each visit moves the shown set of ads on, wrapping back to the start.
        int n = 3;
        // Stored values step 0, 3, 6 and so on up to 18. Once the sum passes 18 (18 + 3 = 21) the
        // counter resets to 0, which keeps adCount / 2 + 3 within index 12 of adIcons.
        adCount = sp.getLong("exit_ad_count", 0) + n;
        if (adCount <= 18) { editor.putLong("exit_ad_count", adCount); }
        else { adCount = 0; editor.putLong("exit_ad_count", adCount); }
        // commit() writes synchronously, so the next visit reads the new count.
        editor.commit();

        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // Both listeners are set before any startAnimation call below, so the first end event
        // already reaches onAnimationEnd.
        zoomInAnimation.setAnimationListener(this);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        zoomOutAnimation.setAnimationListener(this);

        adViewOne = (ImageView) findViewById(R.id.imageViewAdOne);
        adViewTwo = (ImageView) findViewById(R.id.imageViewAdTwo);
        adViewThree = (ImageView) findViewById(R.id.imageViewAdThree);
        adViewFour = (ImageView)findViewById(R.id.imageViewAdFour);

        // Integer division maps adCount 0, 3, 6, 9, 12, 15 and 18 to first indices 0, 1, 3, 4, 6,
        // 7 and 9. For adCount 18 the four icons are indices 9 to 12, the last four.
        adViewOne.setImageResource(adIcons[(int) ((adCount / 2) + 0)]);
        adViewTwo.setImageResource(adIcons[(int) ((adCount / 2) + 1)]);
        adViewThree.setImageResource(adIcons[(int) ((adCount / 2) + 2)]);
        adViewFour.setImageResource(adIcons[(int) ((adCount / 2) + 3)]);

        adViewOne.startAnimation(zoomInAnimation);
        adViewTwo.startAnimation(zoomInAnimation);
        adViewThree.startAnimation(zoomInAnimation);
        adViewFour.startAnimation(zoomInAnimation);

        // All six views must be found before setupClickListeners runs, since it dereferences each
        // of them.
        exitView = (ImageView) findViewById(R.id.imageViewExit);
        cancelView = (ImageView) findViewById(R.id.imageViewCancel);

        setupClickListeners();

	}
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {super.onWindowFocusChanged(hasFocus);}
}
