/*
 * Drives the time, speed, ratio and output-flow values from the flow rate typed into field 4.
 * Clearing the field resets flowRate, both times, both speeds and both output flows to -1 and
 * restores empty fields, without enabling fields 11 to 14 again. A new value disables fields 11 to
 * 14, and the diameter and stroke watchers check those fields when choosing what to clear and
 * which field to refresh.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 4, which holds flowRate. Nothing happens while watchersActive[4] is false.
 */
class InputWatcher4 implements TextWatcher {

        /**
         * The fragment whose public fields and edit texts this watcher reads and overwrites
         * directly.
         */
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
                    calculator.flowRate = new BigDecimal(-1);
                    calculator.rightTime = new BigDecimal(-1);
                    calculator.leftTime = new BigDecimal(-1);
                    calculator.leftSpeed = new BigDecimal(-1);
                    calculator.rightSpeed = new BigDecimal(-1);
                    calculator.leftOutputFlow = new BigDecimal(-1);
                    calculator.rightOutputFlow = new BigDecimal(-1);
                    calculator.restoreEmptyFields();

                } else {
                    calculator.flowRate = calculator.parseDecimal(calculator.editTexts[4].getText().toString());
                    // With all four fields disabled, clearing a diameter or the stroke later also
                    // resets their values, since those watchers keep only the values behind
                    // enabled fields.
                    calculator.editTexts[11].setEnabled(false);
                    calculator.editTexts[12].setEnabled(false);
                    calculator.editTexts[13].setEnabled(false);
                    calculator.editTexts[14].setEnabled(false);
                    // Times are computed before speeds, and the ratio and outputs come last.
                    calculator.calcTimeLeft();
                    calculator.calcTimeRight();
                    calculator.calcSpeedLeft();
                    calculator.calcSpeedRight();
                    calculator.calcRatio();
                    calculator.calcOutputRight();
                    calculator.calcOutputLeft();
                }
            }
        }
    }
