/*
 * Reacts to edits of the stroke field. Clearing it resets stroke, flowRate, both volumes and both
 * output flows to -1, plus the times and speeds behind disabled fields 11 to 14, then restores
 * empty fields and disables dependent ones; areaRatio is left as it is. A new stroke recomputes
 * both volumes and derives flowRate only if none is set. It then refreshes one of fields 11 to 14
 * so that field's watcher recalculates, and finishes with the ratio and the left, then right,
 * output flows.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 2, which holds stroke. Nothing happens while watchersActive[2] is false.
 */
class InputWatcher2 implements TextWatcher {

        /**
         * The fragment whose public fields and edit texts this watcher reads and overwrites
         * directly.
         */
        final HydraulicCalcFragment calculator;

        InputWatcher2(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[2]) {
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    calculator.stroke = new BigDecimal(-1);
                    // Unlike the diameter watchers, this clears flowRate even while field 4 is
                    // enabled. Values 9 and 10 are still cleared only behind disabled fields.
                    calculator.flowRate = new BigDecimal(-1);
                    calculator.rightVolume = new BigDecimal(-1);
                    calculator.leftVolume = new BigDecimal(-1);

                    if (!calculator.editTexts[11].isEnabled()) {
                        calculator.leftTime = new BigDecimal(-1);
                    }
                    if (!calculator.editTexts[12].isEnabled()) {
                        calculator.rightTime = new BigDecimal(-1);
                    }
                    if (!calculator.editTexts[13].isEnabled()) {
                        calculator.leftSpeed = new BigDecimal(-1);
                    }
                    if (!calculator.editTexts[14].isEnabled()) {
                        calculator.rightSpeed = new BigDecimal(-1);
                    }
                    calculator.leftOutputFlow = new BigDecimal(-1);
                    calculator.rightOutputFlow = new BigDecimal(-1);
                    calculator.restoreEmptyFields();
                    calculator.disableDependentFields();

                } else {
                    // Only the volumes are recomputed from the new stroke; areas and forces are
                    // left as they are.
                    calculator.stroke = calculator.parseDecimal(calculator.editTexts[2].getText().toString());
                    // This is the same choice of field as in the diameter watchers: an enabled 14
                    // beats 13, an enabled 13 beats the rest, and with 11 to 14 all disabled k
                    // becomes 11.
                    int k = 12;
                    if (calculator.editTexts[11].isEnabled()) k = 12;
                    if (!calculator.editTexts[12].isEnabled()) k = 11;
                    if (calculator.editTexts[13].isEnabled()) k = 13;
                    if (calculator.editTexts[14].isEnabled()) k = 14;
                    calculator.calcVolumeRight();
                    calculator.calcVolumeLeft();
                    // calcFlowRate(-1) runs only while flowRate is unset, so a value present
                    // in field 4 is never overwritten here.
                    if (!calculator.isValueSet(calculator.flowRate)) {
                        calculator.calcFlowRate(-1);
                    }

                    String lastValue = calculator.editTexts[k].getText().toString();
                    // setText with unchanged text still notifies the field's watchers, so the
                    // value in field k is recomputed after the volumes and any new flowRate.
                    calculator.editTexts[k].setText(lastValue);
                    calculator.calcRatio();
                    calculator.calcOutputLeft();
                    calculator.calcOutputRight();
                }
            }
        }
    }
