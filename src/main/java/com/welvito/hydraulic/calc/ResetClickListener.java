/*
 * Button listener that passes every click to the fragment's resetValues and holds no state beyond
 * the fragment reference.
 */
package com.welvito.hydraulic.calc;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

        final HydraulicCalcFragment calculator;
        ResetClickListener(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onClick(View v) {
            calculator.resetValues();
        }
    }
