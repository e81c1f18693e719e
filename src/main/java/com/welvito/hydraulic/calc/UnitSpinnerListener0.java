package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener0 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment calculator;

	UnitSpinnerListener0(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The unit choice is recorded before conversion, so applyUnitRatio sees the new unit.
		calculator.selectUnit(0, position);
		if (calculator.isValueSet(calculator.pistonDiameter)) {
			// pistonDiameter keeps the unrounded result. Only the shown value is rounded, so
			// switching units repeatedly adds no rounding error.
			calculator.pistonDiameter = calculator.applyUnitRatio(0, calculator.pistonDiameter);
			calculator.setFieldValue(0, calculator.roundToScale(calculator.pistonDiameter));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
