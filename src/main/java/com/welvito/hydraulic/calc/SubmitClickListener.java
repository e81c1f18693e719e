/*
 * On a click, builds the calculator's report; an empty report shows a long toast asking for all
 * values, and any other report is handed to the email sender.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.Toast;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.InputUtils;
import com.welvito.hydraulic.util.ResultLauncher;

class SubmitClickListener implements View.OnClickListener {
	final HydraulicCalcFragment calculator;

	SubmitClickListener(HydraulicCalcFragment calculator) {
		this.calculator = calculator;
	}

	@Override
	public void onClick(View view) {
		String report = calculator.buildReport();

		if (InputUtils.isEmpty(report)) {
			Toast.makeText(
					calculator.getActivity(),
					InputUtils.formatText(calculator.getString(R.string.alertEnterAll)),
					Toast.LENGTH_LONG).show();
		} else {
			ResultLauncher.sendEmail(calculator.getActivity(), report, "");

		}
	}
}
