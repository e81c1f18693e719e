package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 7 and 8, which hold leftParamValue7 and
 * rightParamValue7, using the same position for each.
 */
class UnitSpinnerListener7And8 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener7And8(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped so empty fields stay empty.
            calculator.setValue(8, position);
            if (calculator.isValueSet(calculator.rightParamValue7)) {
                calculator.rightParamValue7 = calculator.applyUnitRatio(8, calculator.rightParamValue7);
                BigDecimal paramValue = calculator.roundToScale(calculator.rightParamValue7);
                calculator.setFieldValue(8, paramValue);
            }
            calculator.setValue(7, position);
            if (calculator.isValueSet(calculator.leftParamValue7)) {
                calculator.leftParamValue7 = calculator.applyUnitRatio(7, calculator.leftParamValue7);
                BigDecimal paramValue = calculator.roundToScale(calculator.leftParamValue7);
                calculator.setFieldValue(7, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
