/*
 * Animation that grows a layout's height linearly toward a target height, then lets the layout
 * size itself.
 */
package com.welvito.hydraulic.util;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Grows a layout's height so it smoothly becomes visible.
 * */
final class ExpandAnimation extends Animation {
	final LinearLayout layout;
	final int targetHeight;

	ExpandAnimation(LinearLayout layout, int targetHeight) {
		this.layout = layout;
		this.targetHeight = targetHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		int newHeight;
		// The last frame uses WRAP_CONTENT, not targetHeight, so the final size follows the
		// content; earlier frames scale the target, e.g. 300 at time 0.25 gives 75.
		if (interpolatedTime == 1f) {
			newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			newHeight = (int) (targetHeight * interpolatedTime);
		}
		layout.getLayoutParams().height = newHeight;
		layout.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
