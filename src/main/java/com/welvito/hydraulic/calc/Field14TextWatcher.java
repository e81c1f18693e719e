package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 14 (rightSpeed). While it holds text, fields 11 to 13 and param5 stay
 * disabled.
 */
class Field14TextWatcher implements TextWatcher {
	final HydraulicCalcFragment calculator;

	Field14TextWatcher(HydraulicCalcFragment calculator) {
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
		// Does nothing while watchersActive[14] is false.
		if (calculator.watchersActive[14]) {
			String value = s + "";
			if (InputUtils.isEmpty(value)) {
				// An empty field resets all the shared values to -1, whichever field set them.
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
				// The value is read from editTexts[14], not from s.
				calculator.rightSpeed = calculator
						.parseDecimal(calculator.editTexts[14].getText().toString());

				// ============================= disable param5
				calculator.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				calculator.editTexts[11].setEnabled(false);
				calculator.editTexts[12].setEnabled(false);
				calculator.editTexts[13].setEnabled(false);

				// calcFlowRate derives p5 before the calc calls.
				calculator.calcFlowRate(14);

				// calcSpeedRight is not called, since rightSpeed is the value just entered.
				calculator.calcTimeLeft();
				calculator.calcTimeRight();
				calculator.calcSpeedLeft();
				calculator.calcOutputLeft();
				calculator.calcOutputRight();
			}
		}

	}

}
