package com.welvito.hydraulic.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenMetrics {

	/**
	 * Display density, set by MainActivity at start for code that has no Context.
	 */
	public static float density;

	/**
	 * The display size in pixels: x is the width, y the height.
	 */
	public static Point getScreenSize(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		windowManager.getDefaultDisplay().getSize(size);
		return size;
	}
}
