package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 10, which holds rightForce. Nothing happens while watchersActive[10] is
 * false.
 */
class InputWatcher10 implements TextWatcher {

        final HydraulicCalcFragment calculator;

        InputWatcher10(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[10]) {
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    // Clearing also drops pressure and both values 8, then re-enables field 3
                    // so a value can be typed there again.
                    calculator.pressure = new BigDecimal(-1);
                    calculator.rightForce = new BigDecimal(-1);
                    calculator.leftForce = new BigDecimal(-1);
                    calculator.restoreEmptyFields();
                    calculator.editTexts[3].setEnabled(true);

                } else {
                    calculator.rightForce = calculator.parseDecimal(calculator.editTexts[10].getText().toString());
                    // calcPressure is given 10 to say which field the value came from; the
                    // left force is recomputed afterwards.
                    calculator.calcPressure(10);
                    calculator.calcForceLeft();
                }
            }
        }
    }
