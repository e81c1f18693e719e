package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 10, which holds rightParamValue8. Nothing happens while watchersActive[10] is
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
                    // Clearing also drops paramValue4 and both values 8, then re-enables field 3
                    // so a value can be typed there again.
                    calculator.paramValue4 = new BigDecimal(-1);
                    calculator.rightParamValue8 = new BigDecimal(-1);
                    calculator.leftParamValue8 = new BigDecimal(-1);
                    calculator.restoreEmptyFields();
                    calculator.editTexts[3].setEnabled(true);

                } else {
                    calculator.rightParamValue8 = calculator.parseDecimal(calculator.editTexts[10].getText().toString());
                    // recalcDependent is given 10 to say which field the value came from; the
                    // left force is recomputed afterwards.
                    calculator.recalcDependent(10);
                    calculator.calcForceLeft();
                }
            }
        }
    }
