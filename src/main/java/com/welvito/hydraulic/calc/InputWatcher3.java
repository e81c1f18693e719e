/*
 * Keeps both forces in step with the pressure typed into field 3, and acts only while
 * watchersActive[3] is true. Clearing the field changes no field's enabled state and does not call
 * disableDependentFields; only restoreEmptyFields runs after the three values are reset to -1.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 3, which holds pressure. Clearing it drops both values 8; a new value
 * recomputes the left force, then the right force.
 */
class InputWatcher3 implements TextWatcher {

        final HydraulicCalcFragment calculator;

        InputWatcher3(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[3]) {
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    calculator.pressure = new BigDecimal(-1);
                    calculator.leftForce = new BigDecimal(-1);
                    calculator.rightForce = new BigDecimal(-1);
                    calculator.restoreEmptyFields();

                } else {
                    // The text is read back from editTexts[3] rather than from s, and pressure is
                    // assigned before either force is recomputed.
                    calculator.pressure = calculator.parseDecimal(calculator.editTexts[3].getText().toString());

                    calculator.calcForceLeft();
                    calculator.calcForceRight();
                }
            }
        }
    }
