package com.callevex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, all in one preferences file.
 */
public class PrefsUtils {

	private static final String PREFS = "callevex_prefs";
	private static final String KEY_RATED = "rated";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean hasRated(Context context) {
		return prefs(context).getBoolean(KEY_RATED, false);
	}

	public static void setRated(Context context) {
		prefs(context).edit().putBoolean(KEY_RATED, true).apply();
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}
}
