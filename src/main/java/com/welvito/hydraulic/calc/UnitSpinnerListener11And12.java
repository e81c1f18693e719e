/*
 * Handles field 12 first, then field 11. For each, it records the chosen position with selectUnit
 * and, only if the value is set, converts the stored time with applyUnitRatio and shows it rounded
 * by roundToScale. The stored time keeps the unrounded converted value, so display rounding does
 * not build up over repeated unit changes.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 11 and 12, which hold leftTime and
 * rightTime, using the same position for each.
 */
class UnitSpinnerListener11And12 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener11And12(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(12, position);
            // An unset time is skipped, so the field is not written when the unit changes.
            if (calculator.isValueSet(calculator.rightTime)) {
                calculator.rightTime = calculator.applyUnitRatio(12, calculator.rightTime);
                calculator.setFieldValue(12, calculator.roundToScale(calculator.rightTime));
            }
            calculator.selectUnit(11, position);
            if (calculator.isValueSet(calculator.leftTime)) {
                calculator.leftTime = calculator.applyUnitRatio(11, calculator.leftTime);
                calculator.setFieldValue(11, calculator.roundToScale(calculator.leftTime));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
