package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 12 (rightParamValue9). Typing here locks fields 11, 13 and 14 and param5.
 */
class Field12TextWatcher implements TextWatcher {

	final HydraulicCalcFragment owner;

	Field12TextWatcher(HydraulicCalcFragment owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {

	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {

	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		// Does nothing while watchersActive[12] is false.
		if (owner.watchersActive[12]) {
			String str = paramCharSequence + "";
			if (InputUtils.isEmpty(str)) {
				// An empty field resets every shared value to -1, including ones set from the
				// other fields.
				owner.paramValue5 = new BigDecimal(-1);
				owner.leftParamValue9 = new BigDecimal(-1);
				owner.rightParamValue9 = new BigDecimal(-1);
				owner.leftParamValue10 = new BigDecimal(-1);
				owner.rightParamValue10 = new BigDecimal(-1);
				owner.paramValue16 = new BigDecimal(-1);
				owner.paramValue15 = new BigDecimal(-1);

				owner.restoreEmptyFields();

				// ========= enable param5
				owner.editTexts[4].setEnabled(true);
			} else {
				// The value is read from editTexts[12] rather than from paramCharSequence.
				owner.rightParamValue9 = owner.parseDecimal(owner.editTexts[12]
						.getText().toString());

				// ============================= disable param5
				owner.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				owner.editTexts[11].setEnabled(false);
				owner.editTexts[13].setEnabled(false);
				owner.editTexts[14].setEnabled(false);

				// recalcFromBranch must derive p5 before the calc calls that follow.
				owner.recalcFromBranch(12);

				// calcFlowRight is left out because rightParamValue9 is the value being entered.
				owner.calcFlowLeft();
				owner.calcTimeLeft();
				owner.calcTimeRight();
				owner.calcOutputLeft();
				owner.calcOutputRight();
			}
		}
	}

}
