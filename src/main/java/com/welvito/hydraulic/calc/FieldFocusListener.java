package com.welvito.hydraulic.calc;

import android.text.InputFilter;
import android.view.View;

class FieldFocusListener implements View.OnFocusChangeListener {
	final HydraulicCalcFragment screen;
	final int index;

	FieldFocusListener(HydraulicCalcFragment screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void onFocusChange(View view, boolean isFocused) {
		if (isFocused) {
			if (index == 9 || index == 10) {
				// In each pair (9/10, 11/12, 13/14), the lower index shows drawable 1 and the
				// higher shows drawable 0.
				int imageIndex = 10 - index;
				screen.imageViews[0]
						.setImageResource(screen.drawableIds[0][imageIndex]);
			} else if (index == 11 || index == 12) {
				int imageIndex = 12 - index;
				screen.imageViews[1]
						.setImageResource(screen.drawableIds[1][imageIndex]);
			} else if (index == 13 || index == 14) {
				int imageIndex = 14 - index;
				screen.imageViews[2]
						.setImageResource(screen.drawableIds[2][imageIndex]);
			}

			screen.updateLayoutVisibility(screen.layoutIds[index]);

			// Each focus gain replaces the field's filters with a 4-character limit, dropping any
			// filters set before.
			screen.editTexts[index]
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							4) });
		}
	}
}
