package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 12 (rightTime). Typing here locks fields 11, 13 and 14 and param5.
 */
class Field12TextWatcher implements TextWatcher {

	final HydraulicCalcFragment calculator;

	Field12TextWatcher(HydraulicCalcFragment calculator) {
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
		// Does nothing while watchersActive[12] is false.
		if (calculator.watchersActive[12]) {
			String value = s + "";
			if (InputUtils.isEmpty(value)) {
				// An empty field resets every shared value to -1, including ones set from the
				// other fields.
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
				// The value is read from editTexts[12] rather than from s.
				calculator.rightTime = calculator.parseDecimal(calculator.editTexts[12]
						.getText().toString());

				// ============================= disable param5
				calculator.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				calculator.editTexts[11].setEnabled(false);
				calculator.editTexts[13].setEnabled(false);
				calculator.editTexts[14].setEnabled(false);

				// calcFlowRate must derive p5 before the calc calls that follow.
				calculator.calcFlowRate(12);

				// calcTimeRight is left out because rightTime is the value being entered.
				calculator.calcTimeLeft();
				calculator.calcSpeedLeft();
				calculator.calcSpeedRight();
				calculator.calcOutputLeft();
				calculator.calcOutputRight();
			}
		}
	}

}
