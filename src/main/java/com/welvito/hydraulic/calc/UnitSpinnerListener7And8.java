/*
 * Handles field 8 first, then field 7. For each, it records the chosen position with selectUnit
 * and, only when the volume is set, converts it with applyUnitRatio and shows the roundToScale
 * result. The converted volume is stored unrounded, so display rounding does not build up across
 * repeated unit changes.
 */
package com.welvito.hydraulic.calc;

import android.view.View;
import android.widget.AdapterView;

/**
 * One spinner sets the unit for both fields 7 and 8, which hold leftVolume and
 * rightVolume, using the same position for each.
 */
class UnitSpinnerListener7And8 implements AdapterView.OnItemSelectedListener {

        final HydraulicCalcFragment calculator;

        UnitSpinnerListener7And8(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            calculator.selectUnit(8, position);
            // A volume that is not set is skipped, so its field is not rewritten.
            if (calculator.isValueSet(calculator.rightVolume)) {
                calculator.rightVolume = calculator.applyUnitRatio(8, calculator.rightVolume);
                calculator.setFieldValue(8, calculator.roundToScale(calculator.rightVolume));
            }
            calculator.selectUnit(7, position);
            if (calculator.isValueSet(calculator.leftVolume)) {
                calculator.leftVolume = calculator.applyUnitRatio(7, calculator.leftVolume);
                calculator.setFieldValue(7, calculator.roundToScale(calculator.leftVolume));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
