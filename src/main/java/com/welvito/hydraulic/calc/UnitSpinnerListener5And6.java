package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 5 and 6, which hold leftParamValue6 and
 * rightParamValue6, using the same position for each.
 */
class UnitSpinnerListener5And6 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener5And6(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped so empty fields stay empty.
            calculator.setValue(6, position);
            if (calculator.isValueSet(calculator.rightParamValue6)) {
                calculator.rightParamValue6 = calculator.applyUnitRatio(6, calculator.rightParamValue6);
                BigDecimal paramValue = calculator.roundToScale(calculator.rightParamValue6);
                calculator.setFieldValue(6, paramValue);
            }
            calculator.setValue(5, position);
            if (calculator.isValueSet(calculator.leftParamValue6)) {
                calculator.leftParamValue6 = calculator.applyUnitRatio(5, calculator.leftParamValue6);
                BigDecimal paramValue = calculator.roundToScale(calculator.leftParamValue6);
                calculator.setFieldValue(5, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
