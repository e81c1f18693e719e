/*
 * Starts 400 ms expand and collapse animations on a layout, with the expanded height derived from
 * screen width.
 */
package com.welvito.hydraulic.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class LayoutAnimator {
	static float scale = 2.927f;

	public static void expand(Context context, LinearLayout layout) {
		// Screen width less 16 density-scaled units, divided by scale: width 1080 at density 3
		// gives 1032 / 2.927, cast to 352.
		int targetHeight = (int) ((ScreenMetrics.getScreenSize(context).x - 16 * ScreenMetrics.density) / scale);

		layout.getLayoutParams().height = 0;
		layout.setVisibility(View.VISIBLE);
		Animation animation = new ExpandAnimation(layout, targetHeight);
		animation.setDuration(400);
		layout.startAnimation(animation);
	}

	public static void collapse(LinearLayout layout) {
		// Collapsing starts from the layout's current measured height.
		int height = layout.getMeasuredHeight();

		Animation animation = new CollapseAnimation(layout, height);
		animation.setDuration(400);
		layout.startAnimation(animation);
	}

}
