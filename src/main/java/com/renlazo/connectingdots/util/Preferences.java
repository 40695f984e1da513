/*
 * Reads and writes ints and booleans in one SharedPreferences file named after this class, with
 * per-key defaults.
 */
package com.renlazo.connectingdots.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	/**
	 * MODE_PRIVATE keeps the file private to the app. All methods share this one file.
	 */
	private final static String PREFS_NAME = Preferences.class.getName();
	/**
	 * Each method reassigns these before use, so they carry nothing between calls.
	 */
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	public static int getInt(Context context, String name) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Unset keys default to 1000 for theme, 50 for coins, 3 for popper, reshuffler and
		// freeze_time, and 0 otherwise.
		if (name.equals("theme"))
			return prefs.getInt(name, 1000);
		else if (name.equals("coins"))
			return prefs.getInt(name, 50);
		else if (name.equals("popper"))
			return prefs.getInt(name, 3);
		else if (name.equals("reshuffler"))
			return prefs.getInt(name, 3);
		else if (name.equals("freeze_time"))
			return prefs.getInt(name, 3);
		else
			return prefs.getInt(name, 0);
	}

	public static void setInt(Context context, String name, int value) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putInt(name, value);
		// commit writes synchronously before returning, so a following getInt sees the new value.
		editor.commit();
	}

	public static void setBoolean(Context context, String name, boolean value) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putBoolean(name, value);
		editor.commit();
	}

	public static boolean getBoolean(Context context, String name) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Unset dots and sound read as true; every other unset key reads false.
		if (name.equals("dots")
				|| name.equals("sound"))
			return prefs.getBoolean(name, true);
		else
			return prefs.getBoolean(name, false);
	}
}
