/*
 * Reacts to a left force typed into field 9. The value is stored, calcPressure is told the source
 * is field 9, and the right force is recomputed after it. Clearing resets pressure and both forces
 * and re-enables the pressure field, field 3; a new value does not disable field 3 in this
 * watcher.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 9, which holds leftForce. Nothing happens while watchersActive[9] is false.
 */
class InputWatcher9 implements TextWatcher {

        /**
         * The fragment whose public fields and edit texts this watcher reads and overwrites
         * directly.
         */
        final HydraulicCalcFragment calculator;

        InputWatcher9(HydraulicCalcFragment calculator) {
            this.calculator = calculator;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (calculator.watchersActive[9]) {
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    // Clearing also drops pressure and both values 8, then re-enables field 3
                    // so a value can be typed there again.
                    calculator.pressure = new BigDecimal(-1);
                    calculator.leftForce = new BigDecimal(-1);
                    calculator.rightForce = new BigDecimal(-1);
                    calculator.restoreEmptyFields();
                    calculator.editTexts[3].setEnabled(true);

                } else {
                    calculator.leftForce = calculator.parseDecimal(calculator.editTexts[9].getText().toString());
                    // The argument 9 tells calcPressure which field supplied the force.
                    calculator.calcPressure(9);
                    calculator.calcForceRight();
                }
            }
        }
    }
