package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 4, which holds paramValue5. Nothing happens while watchersActive[4] is false.
 */
class InputWatcher4 implements TextWatcher {

        final HydraulicCalcFragment calculator;

        InputWatcher4(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[4]) {
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    // Clearing resets values 9, 10, 15 and 16, but fields 11 to 14 are not
                    // re-enabled here.
                    calculator.paramValue5 = new BigDecimal(-1);
                    calculator.rightParamValue9 = new BigDecimal(-1);
                    calculator.leftParamValue9 = new BigDecimal(-1);
                    calculator.leftParamValue10 = new BigDecimal(-1);
                    calculator.rightParamValue10 = new BigDecimal(-1);
                    calculator.paramValue15 = new BigDecimal(-1);
                    calculator.paramValue16 = new BigDecimal(-1);
                    calculator.restoreEmptyFields();

                } else {
                    calculator.paramValue5 = calculator.parseDecimal(calculator.editTexts[4].getText().toString());
                    // A value here disables fields 11 to 14. Once disabled, the diameter and field
                    // 2 watchers also clear their values when inputs are emptied.
                    calculator.editTexts[11].setEnabled(false);
                    calculator.editTexts[12].setEnabled(false);
                    calculator.editTexts[13].setEnabled(false);
                    calculator.editTexts[14].setEnabled(false);
                    // Flows are computed before times, and the ratio and outputs come last.
                    calculator.calcFlowLeft();
                    calculator.calcFlowRight();
                    calculator.calcTimeLeft();
                    calculator.calcTimeRight();
                    calculator.calcRatio();
                    calculator.calcOutputRight();
                    calculator.calcOutputLeft();
                }
            }
        }
    }
