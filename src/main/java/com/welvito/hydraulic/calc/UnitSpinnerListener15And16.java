/*
 * Handles field 16 first, then field 15. For each, it records the chosen position with selectUnit,
 * then converts the output flow with applyUnitRatio if it is set and shows it rounded by
 * roundToScale. Only the displayed text is rounded; the value kept on the fragment stays at full
 * precision for the next conversion.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 15 and 16, which hold leftOutputFlow and rightOutputFlow,
 * using the same position for each.
 */
class UnitSpinnerListener15And16 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener15And16(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(16, position);
            // An unset output flow is skipped entirely, so no conversion or field write happens
            // for it.
            if (calculator.isValueSet(calculator.rightOutputFlow)) {
                calculator.rightOutputFlow = calculator.applyUnitRatio(16, calculator.rightOutputFlow);
                calculator.setFieldValue(16, calculator.roundToScale(calculator.rightOutputFlow));
            }
            calculator.selectUnit(15, position);
            if (calculator.isValueSet(calculator.leftOutputFlow)) {
                calculator.leftOutputFlow = calculator.applyUnitRatio(15, calculator.leftOutputFlow);
                calculator.setFieldValue(15, calculator.roundToScale(calculator.leftOutputFlow));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
