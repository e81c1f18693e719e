package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

class UnitSpinnerListener1 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment owner;

	UnitSpinnerListener1(HydraulicCalcFragment paramHydraulicCalcFragment) {
		this.owner = paramHydraulicCalcFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The unit is stored first because applyUnitRatio depends on it.
		owner.setValue(1, paramInt);
		if (owner.isValueSet(owner.paramValue2)) {
			// The conversion only runs if paramValue2 is set. paramValue2 keeps full precision,
			// and only the displayed field is rounded.
			owner.paramValue2 = owner.applyUnitRatio(1, owner.paramValue2);
			BigDecimal localBigDecimal = owner.roundToScale(owner.paramValue2);
			owner.setFieldValue(1, localBigDecimal);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
