package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 14 (rightParamValue10). While it holds text, fields 11 to 13 and param5 stay
 * disabled.
 */
class Field14TextWatcher implements TextWatcher {
	final HydraulicCalcFragment owner;

	Field14TextWatcher(HydraulicCalcFragment owner) {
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
		// Does nothing while watchersActive[14] is false.
		if (owner.watchersActive[14]) {
			String str = paramCharSequence + "";
			if (InputUtils.isEmpty(str)) {
				// An empty field resets all the shared values to -1, whichever field set them.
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
				// The value is read from editTexts[14], not from paramCharSequence.
				owner.rightParamValue10 = owner
						.parseDecimal(owner.editTexts[14].getText().toString());

				// ============================= disable param5
				owner.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				owner.editTexts[11].setEnabled(false);
				owner.editTexts[12].setEnabled(false);
				owner.editTexts[13].setEnabled(false);

				// recalcFromBranch derives p5 before the calc calls.
				owner.recalcFromBranch(14);

				// calcTimeRight is not called, since rightParamValue10 is the value just entered.
				owner.calcFlowLeft();
				owner.calcFlowRight();
				owner.calcTimeLeft();
				owner.calcOutputLeft();
				owner.calcOutputRight();
			}
		}

	}

}
