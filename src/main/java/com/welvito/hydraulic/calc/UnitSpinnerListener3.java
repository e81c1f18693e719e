package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener3 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment calculator;

	UnitSpinnerListener3(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The unit index is set before the ratio is applied to pressure.
		calculator.selectUnit(3, position);
		if (calculator.isValueSet(calculator.pressure)) {
			// pressure is kept at full precision, while field 3 shows the rounded value. This
			// avoids rounding drift across unit switches.
			calculator.pressure = calculator.applyUnitRatio(3, calculator.pressure);
			calculator.setFieldValue(3, calculator.roundToScale(calculator.pressure));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
