package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * Reacts to the unit spinner of field 4. It records the chosen position, then shows paramValue5 in
 * that unit.
 */
class UnitSpinnerListener4 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener4(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.setValue(4, position);
            // Unset values are skipped, so an empty field is not filled with a converted -1.
            if (calculator.isValueSet(calculator.paramValue5)) {
                calculator.paramValue5 = calculator.applyUnitRatio(4, calculator.paramValue5);
                BigDecimal paramValue = calculator.roundToScale(calculator.paramValue5);
                calculator.setFieldValue(4, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
