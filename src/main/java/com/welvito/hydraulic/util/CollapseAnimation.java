/*
 * Animation that shrinks a layout's height linearly from a given height to zero, then sets it
 * GONE.
 */
package com.welvito.hydraulic.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Shrinks a layout's height and hides it at the end.
 * */
final class CollapseAnimation extends Animation {
	final LinearLayout layout;
	final int height;

	CollapseAnimation(LinearLayout layout, int height) {
		this.layout = layout;
		this.height = height;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// The last frame hides the layout so it takes no space; before that, height 200 at time
		// 0.5 gives 200 - 100 = 100.
		if (interpolatedTime == 1) {
			layout.setVisibility(View.GONE);
		} else {
			layout.getLayoutParams().height = height
					- (int) (height * interpolatedTime);
			layout.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
