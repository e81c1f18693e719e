package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 13 (leftSpeed). It disables param5 and the other three param9/param10
 * fields while it holds text.
 */
class Field13TextWatcher implements TextWatcher {
	final HydraulicCalcFragment calculator;

	Field13TextWatcher(HydraulicCalcFragment calculator) {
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
		// Does nothing while watchersActive[13] is false.
		if (calculator.watchersActive[13]) {
			String value = s + "";
			if (InputUtils.isEmpty(value)) {
				// Clearing resets all these values to -1 at once, not only leftSpeed.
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
				// The value is read from editTexts[13] itself.
				calculator.leftSpeed = calculator.parseDecimal(calculator.editTexts[13]
						.getText().toString());

				// ============================= disable param5
				calculator.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				calculator.editTexts[11].setEnabled(false);
				calculator.editTexts[12].setEnabled(false);
				calculator.editTexts[14].setEnabled(false);

				// calcFlowRate derives p5 first, then the calc calls run.
				calculator.calcFlowRate(13);

				// calcSpeedLeft is not called, since leftSpeed is the entered value.
				calculator.calcTimeLeft();
				calculator.calcTimeRight();
				calculator.calcSpeedRight();
				calculator.calcOutputLeft();
				calculator.calcOutputRight();
			}
		}
	}
}
