package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 9 and 10, which hold leftParamValue8 and
 * rightParamValue8, using the same position for each.
 */
class UnitSpinnerListener9And10 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener9And10(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped so empty fields stay empty.
            calculator.setValue(10, position);
            if (calculator.isValueSet(calculator.rightParamValue8)) {
                calculator.rightParamValue8 = calculator.applyUnitRatio(10, calculator.rightParamValue8);
                BigDecimal paramValue = calculator.roundToScale(calculator.rightParamValue8);
                calculator.setFieldValue(10, paramValue);
            }
            calculator.setValue(9, position);
            if (calculator.isValueSet(calculator.leftParamValue8)) {
                calculator.leftParamValue8 = calculator.applyUnitRatio(9, calculator.leftParamValue8);
                BigDecimal paramValue = calculator.roundToScale(calculator.leftParamValue8);
                calculator.setFieldValue(9, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
