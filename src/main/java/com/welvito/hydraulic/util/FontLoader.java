package com.welvito.hydraulic.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader {

	private static final HashMap<String, Typeface> cache = new HashMap<>();

	/**
	 * A null or empty name gives null, the default font. Any other name is an asset path, loaded
	 * once and then served from the cache.
	 */
	public static Typeface getTypeface(Context context, String name) {
		if (InputUtils.isEmpty(name)) {
			return null;
		}
		Typeface typeface = cache.get(name);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), name);
			cache.put(name, typeface);
		}
		return typeface;
	}
}
