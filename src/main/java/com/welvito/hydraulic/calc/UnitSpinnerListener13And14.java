package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 13 and 14, which hold leftParamValue10 and
 * rightParamValue10, using the same position for each.
 */
class UnitSpinnerListener13And14 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener13And14(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped, so an empty field is never redisplayed.
            calculator.setValue(14, position);
            if (calculator.isValueSet(calculator.rightParamValue10)) {
                calculator.rightParamValue10 = calculator.applyUnitRatio(14, calculator.rightParamValue10);
                BigDecimal paramValue = calculator.roundToScale(calculator.rightParamValue10);
                calculator.setFieldValue(14, paramValue);
            }
            calculator.setValue(13, position);
            if (calculator.isValueSet(calculator.leftParamValue10)) {
                calculator.leftParamValue10 = calculator.applyUnitRatio(13, calculator.leftParamValue10);
                BigDecimal paramValue = calculator.roundToScale(calculator.leftParamValue10);
                calculator.setFieldValue(13, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
