package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener1 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment calculator;

	UnitSpinnerListener1(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The unit is stored first because applyUnitRatio depends on it.
		calculator.selectUnit(1, position);
		if (calculator.isValueSet(calculator.rodDiameter)) {
			// The conversion only runs if rodDiameter is set. rodDiameter keeps full precision,
			// and only the displayed field is rounded.
			calculator.rodDiameter = calculator.applyUnitRatio(1, calculator.rodDiameter);
			calculator.setFieldValue(1, calculator.roundToScale(calculator.rodDiameter));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
