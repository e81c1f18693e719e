package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reacts to the unit spinner of field 4. It records the chosen position, then shows flowRate in
 * that unit.
 */
class UnitSpinnerListener4 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener4(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(4, position);
            // Unset values are skipped, so an empty field is not filled with a converted -1.
            if (calculator.isValueSet(calculator.flowRate)) {
                calculator.flowRate = calculator.applyUnitRatio(4, calculator.flowRate);
                calculator.setFieldValue(4, calculator.roundToScale(calculator.flowRate));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
