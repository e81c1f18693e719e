package com.welvito.hydraulic.calc;

import android.view.View;

class RecalculateClickListener implements View.OnClickListener {

        final HydraulicCalcFragment calculator;
        RecalculateClickListener(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onClick(View v) {
            // The recalculate button clears every entry through resetValues; it does not recompute
            // anything.
            calculator.resetValues();
        }
    }
