/*
 * Static helpers that split an int into decimal digits, spend stored coins, and check which
 * package owns the top task.
 */
package com.renlazo.connectingdots.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.Toast;

import java.util.List;
import java.util.Vector;

public class AppUtils {
	
	/**
	 * Digits come least significant first: 305 gives [5, 0, 3]. Zero or a negative n gives an
	 * empty vector.
	 */
	public static Vector<Integer> toDigits(int n){
		Vector<Integer> digits = new Vector<Integer>();
		while(n>0)
		{
			digits.add(n%10);
			n/=10;
		}
		return digits;
	}
	/**
	 * With justCheck true, the balance is only compared, not changed. Example: with 50 coins, n 20
	 * stores 30, while n 60 shows a toast and returns false.
	 */
	public static boolean spendCoins(Context context, int n, boolean justCheck) {
		int coins = Preferences.getInt(context, "coins");
		boolean canSpend;
		if (n <= coins) {
			if (!justCheck)
				Preferences.setInt(context, "coins", coins - n);
			canSpend = true;
		} else {
			Toast.makeText(context, "Not Enough Money", Toast.LENGTH_SHORT)
					.show();
			canSpend = false;
		}
		return canSpend;
	}
	public static boolean isTopActivity (Context context,String packageName)
	{
       ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

       // Asks for at most one task, the most recent, whose top activity is then compared.
       List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

       if(runningTaskInfo.isEmpty())
           return false;
       
       ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
       // Compares the package of the top task's top activity with packageName, ignoring case.
       return componentInfo.getPackageName().equalsIgnoreCase(packageName);
	}
}
