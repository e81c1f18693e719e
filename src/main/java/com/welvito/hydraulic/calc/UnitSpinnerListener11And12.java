package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 11 and 12, which hold leftParamValue9 and
 * rightParamValue9, using the same position for each.
 */
class UnitSpinnerListener11And12 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener11And12(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped so empty fields stay empty.
            calculator.setValue(12, position);
            if (calculator.isValueSet(calculator.rightParamValue9)) {
                calculator.rightParamValue9 = calculator.applyUnitRatio(12, calculator.rightParamValue9);
                BigDecimal paramValue = calculator.roundToScale(calculator.rightParamValue9);
                calculator.setFieldValue(12, paramValue);
            }
            calculator.setValue(11, position);
            if (calculator.isValueSet(calculator.leftParamValue9)) {
                calculator.leftParamValue9 = calculator.applyUnitRatio(11, calculator.leftParamValue9);
                BigDecimal paramValue = calculator.roundToScale(calculator.leftParamValue9);
                calculator.setFieldValue(11, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
