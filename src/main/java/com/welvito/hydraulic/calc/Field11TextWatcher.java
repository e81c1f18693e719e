package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 11 (leftParamValue9). Only one of fields 11 to 14 stays editable once one of them
 * has text.
 */
class Field11TextWatcher implements TextWatcher {
	final HydraulicCalcFragment owner;

	Field11TextWatcher(HydraulicCalcFragment owner) {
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
		// Does nothing while watchersActive[11] is false.
		if (owner.watchersActive[11]) {
			String str = paramCharSequence + "";
			if (InputUtils.isEmpty(str)) {
				// Clearing this field resets all the shared values to -1 together, not just
				// leftParamValue9.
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
				// The value is read back from editTexts[11], not from paramCharSequence.
				owner.leftParamValue9 = owner
						.parseDecimal(owner.editTexts[11].getText().toString());

				// ============================= disable param5
				owner.editTexts[4].setEnabled(false);

				// ============================= disable the other param9/param10 fields
				owner.editTexts[12].setEnabled(false);
				owner.editTexts[13].setEnabled(false);
				owner.editTexts[14].setEnabled(false);

				// recalcFromBranch derives p5 from this field before the calc calls below.
				owner.recalcFromBranch(11);

				// calcFlowLeft is not called, since leftParamValue9 is the value just entered.
				owner.calcFlowRight();
				owner.calcTimeLeft();
				owner.calcTimeRight();
				owner.calcOutputLeft();
				owner.calcOutputRight();
			}
		}

	}

}
