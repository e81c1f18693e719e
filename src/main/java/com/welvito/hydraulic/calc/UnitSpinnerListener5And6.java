/*
 * Handles field 6 first, then field 5. For each, it records the chosen position with selectUnit
 * and, only when the area is set, converts it with applyUnitRatio and writes the roundToScale
 * result into the field. The fragment keeps the unrounded converted area, so later conversions
 * start from full precision.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 5 and 6, which hold leftArea and
 * rightArea, using the same position for each.
 */
class UnitSpinnerListener5And6 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener5And6(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(6, position);
            // An unset area is neither converted nor written back to its field.
            if (calculator.isValueSet(calculator.rightArea)) {
                calculator.rightArea = calculator.applyUnitRatio(6, calculator.rightArea);
                calculator.setFieldValue(6, calculator.roundToScale(calculator.rightArea));
            }
            calculator.selectUnit(5, position);
            if (calculator.isValueSet(calculator.leftArea)) {
                calculator.leftArea = calculator.applyUnitRatio(5, calculator.leftArea);
                calculator.setFieldValue(5, calculator.roundToScale(calculator.leftArea));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
