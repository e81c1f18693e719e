package com.welvito.hydraulic.util;

import android.content.Context;

/**
 * Reads and writes ints in the private SharedPreferences file named by the caller.
 */
public class PreferenceUtils {

	public static int getInt(Context context, String file, String key, int defaultValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static void setInt(Context context, String file, String key, int value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}
}
