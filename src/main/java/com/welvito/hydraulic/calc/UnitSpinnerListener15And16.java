package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

/**
 * One spinner sets the unit for both fields 15 and 16, which hold paramValue15 and paramValue16,
 * using the same position for each.
 */
class UnitSpinnerListener15And16 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener15And16(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each unit is recorded before that field's value is converted. Unset values are
            // skipped so empty fields stay empty.
            calculator.setValue(16, position);
            if (calculator.isValueSet(calculator.paramValue16)) {
                calculator.paramValue16 = calculator.applyUnitRatio(16, calculator.paramValue16);
                BigDecimal paramValue = calculator.roundToScale(calculator.paramValue16);
                calculator.setFieldValue(16, paramValue);
            }
            calculator.setValue(15, position);
            if (calculator.isValueSet(calculator.paramValue15)) {
                calculator.paramValue15 = calculator.applyUnitRatio(15, calculator.paramValue15);
                BigDecimal paramValue = calculator.roundToScale(calculator.paramValue15);
                calculator.setFieldValue(15, paramValue);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
