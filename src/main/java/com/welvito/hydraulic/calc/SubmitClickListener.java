package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.Toast;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.InputUtils;
import com.welvito.hydraulic.util.ResultLauncher;

class SubmitClickListener implements View.OnClickListener {
	final HydraulicCalcFragment owner;

	SubmitClickListener(HydraulicCalcFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View paramView) {
		String str = owner.buildReport();

		// An empty report counts as incomplete input. A toast asks for all fields, and no result
		// is launched.
		if (InputUtils.isEmpty(str)) {
			Toast.makeText(
					owner.getActivity(),
					InputUtils.formatText(owner.getString(R.string.alertEnterAll)),
					Toast.LENGTH_LONG).show();
		} else {
			ResultLauncher.sendEmail(owner.getActivity(), str, "");

		}
	}
}
