/*
 * Handles field 14 first, then field 13. For each, it records the chosen position with selectUnit
 * and, only when the speed is set, converts it with applyUnitRatio and displays the result through
 * roundToScale. The field shows the rounded number while the fragment keeps the full-precision
 * converted speed.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 13 and 14, which hold leftSpeed and
 * rightSpeed, using the same position for each.
 */
class UnitSpinnerListener13And14 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener13And14(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(14, position);
            // A speed that is not set is left untouched, and its field is not rewritten.
            if (calculator.isValueSet(calculator.rightSpeed)) {
                calculator.rightSpeed = calculator.applyUnitRatio(14, calculator.rightSpeed);
                calculator.setFieldValue(14, calculator.roundToScale(calculator.rightSpeed));
            }
            calculator.selectUnit(13, position);
            if (calculator.isValueSet(calculator.leftSpeed)) {
                calculator.leftSpeed = calculator.applyUnitRatio(13, calculator.leftSpeed);
                calculator.setFieldValue(13, calculator.roundToScale(calculator.leftSpeed));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
