package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

class UnitSpinnerListener2 implements AdapterView.OnItemSelectedListener {
	final HydraulicCalcFragment owner;

	UnitSpinnerListener2(HydraulicCalcFragment paramHydraulicCalcFragment) {
		this.owner = paramHydraulicCalcFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The new unit index is saved before converting paramValue3.
		owner.setValue(2, paramInt);
		if (owner.isValueSet(owner.paramValue3)) {
			// paramValue3 stays unrounded, so repeated unit changes do not drift. Rounding only
			// affects the field's text.
			owner.paramValue3 = owner.applyUnitRatio(2, owner.paramValue3);
			BigDecimal localBigDecimal = owner.roundToScale(owner.paramValue3);
			owner.setFieldValue(2, localBigDecimal);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
