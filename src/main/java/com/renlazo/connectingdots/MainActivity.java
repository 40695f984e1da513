/*
 * Runs the home screen and the Play Games bridge for score reporting. The static onScoreAchieved
 * takes a score and a best score and works through the static gamesClient, which onSignInSucceeded
 * sets. When that client is not connected, it queues the values in static fields for the next
 * successful sign-in to send. The leaderboard and achievements buttons follow the same pattern at
 * instance level: if not connected, they start sign-in and set a flag that onSignInSucceeded acts
 * on once. Back opens ExitActivity for a result, and the screen finishes only when it answers
 * resultExitOk.
 */
package com.renlazo.connectingdots;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlazo.connectingdots.core.GameController;
import com.renlazo.connectingdots.game.DotsBoard;
import com.renlazo.connectingdots.util.AppUtils;
import com.renlazo.connectingdots.util.BitmapCache;
import com.renlazo.connectingdots.util.Preferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Home screen with slide pager, sound toggle, interstitial ad, leaderboard and achievements.
 * onSignInFailed and onSignInSucceeded are the overridden callbacks that settle queued requests.
 */
public class MainActivity extends BaseGameActivity {
	ViewPager viewPager;
	ImageView nextArrow;
	ImageView previousArrow;
	/**
	 * Created and loaded once in onCreate. showInterstitialAd shows it only when isLoaded() is
	 * true.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Static so that the static score methods can reach it. It stays null until onSignInSucceeded()
	 * first runs.
	 */
	private static GoogleApiClient gamesClient;
	/**
	 * Set only in the not-connected branch of onScoreAchieved and cleared by both sign-in
	 * callbacks. pendingScore and maxScore hold the values it refers to.
	 */
	private static boolean scoreSubmitPending = false;
	public static int pendingScore = 0;
	public static int maxScore = 0;
	/**
	 * Set when a button starts sign-in. onSignInSucceeded opens the matching screen once and
	 * clears them, and onSignInFailed clears them too.
	 */
	private boolean leaderboardRequested = false;
	private boolean achievementsRequested = false;
	private boolean playRequested = false;
	private PlusOneButton plusOneButton;
	/**
	 * Adds one step to each of six incremental achievements per call. It uses the static
	 * gamesClient with no checks of its own, and its caller here, onScoreAchieved, calls it only
	 * after seeing the client non-null and connected.
	 */
	private static void unlockAchievements(Resources res) {
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_10), 1);
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_50), 1);
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_100), 1);
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_250), 1);
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_500), 1);
		Games.Achievements.increment(gamesClient, res.getString(R.string.ACH_GAME_1000), 1);

	}

	/**
	 * Sends the score to the classic leaderboard only when gamesClient is connected. Otherwise the
	 * score is neither sent nor queued, unlike in onScoreAchieved.
	 */
	public static void submitScore(Resources res, int score){
		Log.d("submit fomr play ", "score sumit form play " + gamesClient.isConnected());

		if(gamesClient != null)
			if(gamesClient.isConnected()){
				Games.Leaderboards.submitScore(gamesClient, res.getString(R.string.lEADERBOARD_CLASSIC_ID), score);
				Log.d("score submit succesfll ", "submit success" + score);
			}

	}
	/**
	 * With gamesClient null nothing happens and nothing is queued. When isConnected() is false, score
	 * and max are kept for onSignInSucceeded() and connect() is called. Otherwise everything is sent
	 * at once.
	 */
	public static void onScoreAchieved(Resources res, int scoreUpdate, int max) {

		if(gamesClient != null) {

			if(!gamesClient.isConnected()){

				Log.d("is submin on ", "is submint trur "+ scoreUpdate + " " + max);
				scoreSubmitPending = true;
				// A later queued call overwrites both values, so only the most recent score and
				// best score are sent after sign-in.
				pendingScore = scoreUpdate;
				maxScore = max;
				gamesClient.connect();
			} else {
				Log.d("is submin  ", "unlock");
				// On the connected path the order is best-score achievements, leaderboard submit,
				// then the six game-count increments. These are the same three steps
				// onSignInSucceeded runs for a queued score.
				unlockScoreAchievements(res, max);
				submitScore(res, scoreUpdate);
				unlockAchievements(res);
			}

		}

	}
	/**
	 * Returns early when gamesClient is null or isConnected() is false. max is taken down to the
	 * highest tier it reaches, as unlockScoreAchievementsMax does: 450 unlocks 400, 200, 100 and 50.
	 */
	public static void unlockScoreAchievements(Resources res,  int max) {
		Log.d("on achivement f play", "on achi play "+gamesClient.isConnected());
		if(gamesClient != null) {
			if(!gamesClient.isConnected()){
				return;
			}
		} else return;

		// Each score tier also unlocks every lower tier.
		switch (max >= 500 ? 500 : max >= 400 ? 400 : max >= 200 ? 200 : max >= 100 ? 100 : max >= 50 ? 50 : 0){
			// No case ends in break, so control falls from the matched tier through every case
			// below it. A max under 50 maps to 0 and matches no case.
			case 500:
			Games.Achievements.unlock(gamesClient, res.getString(R.string.ACH_SCORE_500_ID));
			case 400:
				Games.Achievements.unlock(gamesClient, res.getString(R.string.ACH_SCORE_400_ID));
			case 200:
				Games.Achievements.unlock(gamesClient, res.getString(R.string.ACH_SCORE_200_ID));
			case 100:
				Games.Achievements.unlock(gamesClient, res.getString(R.string.ACH_SCORE_100_ID));
			case 50:
				Games.Achievements.unlock(gamesClient, res.getString(R.string.ACH_SCORE_50_ID));
		}

	}
	private ImageView soundButton;
	/**
	 * Sets the icon and stores the value under the "sound" preference key, so the stored flag and
	 * the icon stay in step.
	 */
	private void updateSoundIcon(final boolean sound) {
		if (sound) {
			soundButton.setImageDrawable(getResources().getDrawable(R.drawable.sound_on));
			Preferences.setBoolean(getApplicationContext(), "sound", sound);
		} else {
			soundButton.setImageDrawable(getResources().getDrawable(R.drawable.sound_off));
			Preferences.setBoolean(getApplicationContext(), "sound", sound);
		}
	}

	/**
	 * Same six increments as unlockAchievements, but through getApiClient(), for use from
	 * onSignInSucceeded().
	 */
	private void unlockGameAchievements(){

		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_10), 1);
		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_50), 1);
		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_100), 1);
		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_250), 1);
		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_500), 1);
		Games.Achievements.increment(getApiClient(), getString(R.string.ACH_GAME_1000), 1);

	}

	/**
	 * Reads the static maxScore queued by onScoreAchieved. The five checks are independent, so a
	 * value unlocks every tier it reaches: 120 unlocks 100 and 50, and 40 unlocks none.
	 */
	private void unlockScoreAchievementsMax() {
		Log.d("max value -- ", " "+maxScore);

		if(maxScore >=500){
			Log.d("max value -- ", " "+maxScore + " 500");
			Games.Achievements.unlock(getApiClient(), getString(R.string.ACH_SCORE_500_ID));
		}
		if(maxScore >= 400){
			Games.Achievements.unlock(getApiClient(), getString(R.string.ACH_SCORE_400_ID));
			Log.d("max value -- ", " " + maxScore + " 400");
		}
		if(maxScore >= 200){
			Games.Achievements.unlock(getApiClient(), getString(R.string.ACH_SCORE_200_ID));
			Log.d("max value -- ", " " + maxScore + " 200");
		}
		if(maxScore>= 100){
			Games.Achievements.unlock(getApiClient(), getString(R.string.ACH_SCORE_100_ID));
			Log.d("max value -- ", " " + maxScore + " 100");
		}
		if(maxScore >= 50){
			Games.Achievements.unlock(getApiClient(), getString(R.string.ACH_SCORE_50_ID));
			Log.d("max value -- ", " " + maxScore + " 50");
		}

	}
	/**
	 * Each press puts a fresh DotsBoard, built with the stored theme, into the GameController
	 * singleton before PlayScreenActivity is started.
	 */
	public void clickPlay(final View view) {
		System.gc();
		GameController.getInstance().setState(new DotsBoard(10, 6, Preferences.getInt(this, "theme")));
		playRequested = true;
		startActivity(new Intent(getApplicationContext(), PlayScreenActivity.class));

	}

	public void showInterstitialAd() {
		Log.d("pack name ---- ", "+ " + getPackageName() + "-- " +AppUtils.isTopActivity(this, getPackageName()));
		// Shows only when the ad has loaded and this package's activity is on top. Callers start a new
		// activity first.
		if (interstitialAd.isLoaded() && AppUtils.isTopActivity(this, getPackageName())) interstitialAd.show();
	}


	@Override
	public void onSignInFailed() {
		// Clearing the flags stops a later successful sign-in from acting on requests made before
		// this failure. pendingScore and maxScore stay set but are not read while
		// scoreSubmitPending is false.
		Toast.makeText(this, "Unable to Connect to Play Services!", Toast.LENGTH_LONG).show();

		scoreSubmitPending = false;
		leaderboardRequested = false;
		achievementsRequested = false;
	}


	@Override
	public void onSignInSucceeded() {
		// Play Games popups are attached to the content view of this activity.
		Games.setViewForPopups(getApiClient(), getWindow().getDecorView().findViewById(
				android.R.id.content));

		// Refreshed on every successful sign-in, so the static score methods use the latest
		// client.
		gamesClient = getApiClient();

		Log.d("on signin succe", getApiClient().isConnected() +"");

		// Finish whatever was requested while the client was not yet connected.
		if (scoreSubmitPending && getApiClient().isConnected()) {
			Games.Leaderboards.submitScore(getApiClient(), getResources().getString(R.string.lEADERBOARD_CLASSIC_ID), pendingScore);
			scoreSubmitPending = false;
			unlockScoreAchievementsMax();
			unlockGameAchievements();
		}
		if(leaderboardRequested && getApiClient().isConnected()){
			// Request codes 12345 and 1249 are not handled in onActivityResult here, so their
			// results go only to the superclass.
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);

		}
		if(achievementsRequested && getApiClient().isConnected()){
			startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 1249);
		}
		// Cleared even when isConnected() was false above, so a request survives only one
		// onSignInSucceeded() call.
		scoreSubmitPending = false;
		leaderboardRequested = false;
		achievementsRequested = false;

	}


	/**
	 * Wraps forward: on the last page the index is set to -1, so the pre-increment gives 0. With
	 * three pages, page 2 goes to page 0 and page 0 goes to page 1.
	 */
	public void next(final View view) {
		int currentItem = viewPager.getCurrentItem();
		if (currentItem == viewPager.getAdapter().getCount() - 1) currentItem = -1;
		viewPager.setCurrentItem(++currentItem, true);

	}


	public void onAchivements(final View view) {
		Log.d("inside achivemtn", "inside achivment "+ getApiClient().isConnected());
		// When isConnected() is false, beginUserInitiatedSignIn() is called and the flag makes
		// onSignInSucceeded() open the achievements screen afterwards.
		if(!getApiClient().isConnected()){
			Log.d("not connected reconnect", "not connected reconnect");
			beginUserInitiatedSignIn();
			achievementsRequested = true;
		}
		else if(getApiClient().isConnected()){
			startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 1249 );
		}

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ExitActivity.requestExit && resultCode == ExitActivity.resultExitOk) finish();

	}

	@Override
	public void onBackPressed() {
		// Back never closes this screen directly. The answer from ExitActivity decides the outcome
		// in onActivityResult.
		startActivityForResult(new Intent(this, ExitActivity.class), ExitActivity.requestExit);

	}


	public void onClickMore(final View view) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));}
	public void onClickPowerUps(final View view) {
		System.gc();
		startActivity(new Intent(getApplicationContext(), PowerUpsActivity.class));
		showInterstitialAd();
	}


	/**
	 * The id comes from the Java package of this class, not from getPackageName().
	 */
	public void onClickRate(final View view) {startActivity( new Intent(Intent.ACTION_VIEW,	Uri.parse("market://details?id=" + getClass().getPackage().getName())));}

	/**
	 * Sends a plain-text ACTION_SEND with the same store link the +1 button uses, without a
	 * chooser.
	 */
	public void onClickShare(final View view) {
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, "Check out this cool Game at: https://play.google.com/store/apps/details?id=" + getClass().getPackage().getName());
		intent.setType("text/plain");
		startActivity(intent);
	}

	/**
	 * Toggles by reading the stored flag and passing its negation to updateSoundIcon, which stores
	 * it.
	 */
	public void onClickSound(final View view) {updateSoundIcon(!Preferences.getBoolean(getApplicationContext(), "sound"));}

	public void onClickTheme(final View view) {
		System.gc();
		startActivity(new Intent(getApplicationContext(), ThemesActivity.class));
		showInterstitialAd();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);

		// Limits how many times the game helper tries to sign in on its own. The leaderboard and
		// achievements buttons can still start sign-in.
		getGameHelper().setMaxAutoSignInAttempts(2);

		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_ID));
		// The emulator is registered as a test device for this ad request.
		final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new MainAdListener(this));

		AppRater.rateAppIfDue(this);

		soundButton = (ImageView) findViewById(R.id.soundButtonimageView);
		final ImageView window = (ImageView) findViewById(R.id.homeScreenWindowimageView);
		window.setImageBitmap(BitmapCache.getBitmap(R.drawable.window, this));
		nextArrow = (ImageView) findViewById(R.id.arrowNextimageView);
		previousArrow = (ImageView) findViewById(R.id.arrowPreviousimageView);
		// Disabled at start because the pager opens on its first page, where previous has nowhere
		// to go.
		previousArrow.setEnabled(false);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// Keeps two pages on each side of the current one attached.
		viewPager.setOffscreenPageLimit(2);
		final SlidesPagerAdapter adapter = new SlidesPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		viewPager.setPageTransformer(true, new MainPageTransformer(this));
	}


	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void onLeaderboard(final View view) {
		Log.d("inside leaderboard", "inside leaderboard"+ getApiClient().isConnected());
		// Same pattern as onAchivements: if not connected, sign-in starts and leaderboardRequested
		// makes onSignInSucceeded open the leaderboard afterwards.
		if(!getApiClient().isConnected()){
			Log.d("not connected reconnect", "not connected reconnect");
			beginUserInitiatedSignIn();
			leaderboardRequested = true;
		}
		else if(getApiClient().isConnected()){
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.lEADERBOARD_CLASSIC_ID)), 12345);
		}

	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();

		// The settings item is consumed with no action.
		if (id == R.id.action_settings) return true;

		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Applied on every resume so the icon matches the stored flag. This also writes the flag
		// back unchanged.
		updateSoundIcon(Preferences.getBoolean(getApplicationContext(), "sound"));
		// Re-initialized on each resume with request code 0.
		plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getClass().getPackage().getName(), 0);
	}

	/**
	 * Unlike next, does not wrap: on the first page nothing happens.
	 */
	public void previous(final View view) {
		int currentItem = viewPager.getCurrentItem();
		if (currentItem > 0) viewPager.setCurrentItem(--currentItem, true);
	}
}
