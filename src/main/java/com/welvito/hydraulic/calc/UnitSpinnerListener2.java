package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener2 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment calculator;

	UnitSpinnerListener2(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The new unit index is saved before converting stroke.
		calculator.selectUnit(2, position);
		if (calculator.isValueSet(calculator.stroke)) {
			// stroke stays unrounded, so repeated unit changes do not drift. Rounding only
			// affects the field's text.
			calculator.stroke = calculator.applyUnitRatio(2, calculator.stroke);
			calculator.setFieldValue(2, calculator.roundToScale(calculator.stroke));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
