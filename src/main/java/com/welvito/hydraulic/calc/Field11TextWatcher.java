package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 11 (leftTime). Only one of fields 11 to 14 stays editable once one of them
 * has text.
 */
class Field11TextWatcher implements TextWatcher {
	final HydraulicCalcFragment calculator;

	Field11TextWatcher(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Does nothing while watchersActive[11] is false.
		if (calculator.watchersActive[11]) {
			String value = s + "";
			if (InputUtils.isEmpty(value)) {
				// Clearing this field resets all the shared values to -1 together, not just
				// leftTime.
				calculator.flowRate = new BigDecimal(-1);
				calculator.leftTime = new BigDecimal(-1);
				calculator.rightTime = new BigDecimal(-1);
				calculator.leftSpeed = new BigDecimal(-1);
				calculator.rightSpeed = new BigDecimal(-1);
				calculator.rightOutputFlow = new BigDecimal(-1);
				calculator.leftOutputFlow = new BigDecimal(-1);

				calculator.restoreEmptyFields();

				// ========= enable param5
				calculator.editTexts[4].setEnabled(true);
			} else {
				// The value is read back from editTexts[11], not from s.
				calculator.leftTime = calculator
						.parseDecimal(calculator.editTexts[11].getText().toString());

				// ============================= disable param5
				calculator.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				calculator.editTexts[12].setEnabled(false);
				calculator.editTexts[13].setEnabled(false);
				calculator.editTexts[14].setEnabled(false);

				// calcFlowRate derives p5 from this field before the calc calls below.
				calculator.calcFlowRate(11);

				// calcTimeLeft is not called, since leftTime is the value just entered.
				calculator.calcTimeRight();
				calculator.calcSpeedLeft();
				calculator.calcSpeedRight();
				calculator.calcOutputLeft();
				calculator.calcOutputRight();
			}
		}

	}

}
