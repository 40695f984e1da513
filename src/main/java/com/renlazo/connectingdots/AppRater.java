/*
 * Counts app launches in a private preferences file and, once the count reaches two, shows a
 * dialog asking the user to rate the game. rateAppIfDue updates the counters through one editor,
 * passes that same editor to showRateDialog, then commits it. The new count is therefore saved
 * whether or not the dialog appears. A stored dontshowagain flag set to true stops all of this,
 * the counters included.
 */
package com.renlazo.connectingdots;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater
{
static final String packageName = AppRater.class.getPackage().getName();

public static void rateAppIfDue(final Context mContext) 
{
    final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);        
    // Returning here also skips the commit, so launch_count stops growing once the flag is true.
    if (prefs.getBoolean("dontshowagain", false)) { return ; }
    
    SharedPreferences.Editor editor = prefs.edit();
    
    long launch_count = prefs.getLong("launch_count", 0) + 1;
    editor.putLong("launch_count", launch_count);

    Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
    if (date_firstLaunch == 0) {
         date_firstLaunch = System.currentTimeMillis();
        editor.putLong("date_firstlaunch", date_firstLaunch);
    }

    // Example: the first launch stores 1 and shows nothing, and the second launch stores 2 and
    // opens the dialog. The time check adds zero to the first-launch time, so it passes on every
    // later launch too.
    if ( launch_count >= 2) 
	{
        if (System.currentTimeMillis() >= date_firstLaunch +  0)
		{
            showRateDialog(mContext, editor);
        }
       
    }
    editor.commit();
}   

public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) 
{

    final Dialog dialog = new Dialog(mContext);
    dialog.setTitle("Rate Connecting Balls");

    LinearLayout ll = new LinearLayout(mContext);
    ll.setOrientation(LinearLayout.VERTICAL);
    ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	
    TextView tv = new TextView(mContext);
    tv.setText("If you enjoy playing Connecting Balls, please take a moment to rate it. Thanks for your support!");
    tv.setPadding(4, 0, 4, 10);
    tv.setTextColor(Color.WHITE);
    ll.addView(tv);

    Button rateButton = new Button(mContext);
    rateButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    rateButton.setText("Rate Connecting Balls");
    rateButton.setOnClickListener(new MarketRateListener(mContext, editor, dialog));
    ll.addView(rateButton);

    Button remindLaterButton = new Button(mContext);
    remindLaterButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    remindLaterButton.setText("Remind me later");
    // Remind me later only dismisses the dialog and writes no preference, so the next launch shows
    // the dialog again.
    remindLaterButton.setOnClickListener(new DialogDismissListener(dialog));
    ll.addView(remindLaterButton);
	 
    dialog.setContentView(ll);        
    dialog.show();        
}

}
