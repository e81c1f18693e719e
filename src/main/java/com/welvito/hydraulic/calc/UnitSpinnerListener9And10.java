/*
 * Handles field 10 first, then field 9. For each, it records the chosen position with selectUnit
 * and, only when the force is set, converts it with applyUnitRatio and displays it through
 * roundToScale. The fragment keeps the unrounded converted force, and only the field text is
 * rounded.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 9 and 10, which hold leftForce and
 * rightForce, using the same position for each.
 */
class UnitSpinnerListener9And10 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener9And10(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(10, position);
            // An unset force is neither converted nor written, so a cleared force field stays as
            // it is.
            if (calculator.isValueSet(calculator.rightForce)) {
                calculator.rightForce = calculator.applyUnitRatio(10, calculator.rightForce);
                calculator.setFieldValue(10, calculator.roundToScale(calculator.rightForce));
            }
            calculator.selectUnit(9, position);
            if (calculator.isValueSet(calculator.leftForce)) {
                calculator.leftForce = calculator.applyUnitRatio(9, calculator.leftForce);
                calculator.setFieldValue(9, calculator.roundToScale(calculator.leftForce));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
