package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

class UnitSpinnerListener3 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment owner;

	UnitSpinnerListener3(HydraulicCalcFragment paramHydraulicCalcFragment) {
		this.owner = paramHydraulicCalcFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The unit index is set before the ratio is applied to paramValue4.
		owner.setValue(3, paramInt);
		if (owner.isValueSet(owner.paramValue4)) {
			// paramValue4 is kept at full precision, while field 3 shows the rounded value. This
			// avoids rounding drift across unit switches.
			owner.paramValue4 = owner.applyUnitRatio(3, owner.paramValue4);
			BigDecimal localBigDecimal = owner.roundToScale(owner.paramValue4);
			owner.setFieldValue(3, localBigDecimal);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
