package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

class UnitSpinnerListener0 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment owner;

	UnitSpinnerListener0(HydraulicCalcFragment paramHydraulicCalcFragment) {
		this.owner = paramHydraulicCalcFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The unit choice is recorded before conversion, so applyUnitRatio sees the new unit.
		owner.setValue(0, paramInt);
		if (owner.isValueSet(owner.paramValue1)) {
			// paramValue1 keeps the unrounded result. Only the shown value is rounded, so
			// switching units repeatedly adds no rounding error.
			owner.paramValue1 = owner.applyUnitRatio(0, owner.paramValue1);
			BigDecimal localBigDecimal = owner.roundToScale(owner.paramValue1);
			owner.setFieldValue(0, localBigDecimal);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
