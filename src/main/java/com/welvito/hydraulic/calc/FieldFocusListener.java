/*
 * Reacts when a calculator field gains focus: fields 9 to 14 swap the image of their pair, then
 * every focused field updates layout visibility with its layout id and gets a fresh 4-character
 * length limit.
 */
package com.welvito.hydraulic.calc;

import android.text.InputFilter;
import android.view.View;

class FieldFocusListener implements View.OnFocusChangeListener {
	final HydraulicCalcFragment calculator;
	final int index;

	FieldFocusListener(HydraulicCalcFragment calculator, int index) {
		this.calculator = calculator;
		this.index = index;
	}

	@Override
	public void onFocusChange(View view, boolean isFocused) {
		if (isFocused) {
			if (index == 9 || index == 10) {
				// Each pair maps in reverse: field 9 picks image 1 and field 10 image 0, and
				// likewise 11/12 and 13/14.
				int imageIndex = 10 - index;
				calculator.imageViews[0]
						.setImageResource(calculator.drawableIds[0][imageIndex]);
			} else if (index == 11 || index == 12) {
				int imageIndex = 12 - index;
				calculator.imageViews[1]
						.setImageResource(calculator.drawableIds[1][imageIndex]);
			} else if (index == 13 || index == 14) {
				int imageIndex = 14 - index;
				calculator.imageViews[2]
						.setImageResource(calculator.drawableIds[2][imageIndex]);
			}

			calculator.updateLayoutVisibility(calculator.layoutIds[index]);

			calculator.editTexts[index]
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							4) });
		}
	}
}
