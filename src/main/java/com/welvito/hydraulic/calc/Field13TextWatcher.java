package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 13 (leftParamValue10). It disables param5 and the other three param9/param10
 * fields while it holds text.
 */
class Field13TextWatcher implements TextWatcher {
	final HydraulicCalcFragment owner;

	Field13TextWatcher(HydraulicCalcFragment owner) {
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
		// Does nothing while watchersActive[13] is false.
		if (owner.watchersActive[13]) {
			String str = paramCharSequence + "";
			if (InputUtils.isEmpty(str)) {
				// Clearing resets all these values to -1 at once, not only leftParamValue10.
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
				// The value is read from editTexts[13] itself.
				owner.leftParamValue10 = owner.parseDecimal(owner.editTexts[13]
						.getText().toString());

				// ============================= disable param5
				owner.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				owner.editTexts[11].setEnabled(false);
				owner.editTexts[12].setEnabled(false);
				owner.editTexts[14].setEnabled(false);

				// recalcFromBranch derives p5 first, then the calc calls run.
				owner.recalcFromBranch(13);

				// calcTimeLeft is not called, since leftParamValue10 is the entered value.
				owner.calcFlowLeft();
				owner.calcFlowRight();
				owner.calcTimeRight();
				owner.calcOutputLeft();
				owner.calcOutputRight();
			}
		}
	}
}
