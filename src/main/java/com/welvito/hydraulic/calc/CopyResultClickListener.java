/*
 * Handles the copy button. It asks the fragment for its report text; when that text is empty it
 * shows the alertEnterAll toast, and otherwise it puts the report on the clipboard and shows the
 * alertCopyClipBoard toast.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.Toast;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.InputUtils;

class CopyResultClickListener implements View.OnClickListener {

        final HydraulicCalcFragment calculator;

        CopyResultClickListener(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onClick(View v) {
            if (InputUtils.isEmpty(calculator.buildReport())) {
                Toast.makeText(calculator.getActivity(), InputUtils.formatText(calculator.getString(R.string.alertEnterAll))
                        , Toast.LENGTH_LONG).show();
            } else {
                // buildReport is called a second time here rather than reusing the first result,
                // so the copied text is whatever it returns at this moment.
                InputUtils.copyToClipboard(calculator.getActivity(), calculator.buildReport());
                Toast.makeText(calculator.getActivity(), InputUtils.formatText(calculator.getString(R.string.alertCopyClipBoard))
                        , Toast.LENGTH_LONG).show();
            }
        }
    }
