/*
 * Reacts to edits of the rod diameter field and updates the values derived from it on the
 * fragment. Clearing the field resets rodDiameter, the left-side area, volume and force, and the
 * times, speeds, output flows and ratio. It leaves pistonDiameter and the right-side area, volume
 * and force untouched. A value that isLeftGreater rejects wipes both diameters and all derived
 * values, focuses field 0 and shows errorDiameter. An accepted value reruns the same area, volume
 * and force sequence as the piston diameter watcher, then refreshes one of fields 11 to 14.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 1, which holds rodDiameter. Nothing happens while watchersActive[1] is false.
 */
class DiameterInputWatcher1 implements TextWatcher {

        /**
         * The fragment whose public fields and edit texts this watcher reads and overwrites
         * directly.
         */
        final HydraulicCalcFragment calculator;

        DiameterInputWatcher1(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[1]) {
                String value = s + "";
                // flowRate and the values behind fields 11 to 14 are cleared only while their
                // fields are disabled, so a value held in an enabled one survives.
                if (InputUtils.isEmpty(value)) {
                    calculator.rodDiameter = new BigDecimal(-1);
                    if (!calculator.editTexts[4].isEnabled()) {
                        calculator.flowRate = new BigDecimal(-1);
                    }
                    calculator.leftArea = new BigDecimal(-1);
                    calculator.leftVolume = new BigDecimal(-1);
                    calculator.leftForce = new BigDecimal(-1);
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
                    calculator.areaRatio= new BigDecimal(-1);
                    calculator.restoreEmptyFields();
                    calculator.disableDependentFields();
                } else {
                    // The parsed rod diameter is stored before the check runs; if the check fails
                    // it is reset to -1 at once.
                    calculator.rodDiameter = calculator.parseDecimal(calculator.editTexts[1].getText().toString());
                    if (!calculator.isLeftGreater()) {
                        calculator.pistonDiameter = new BigDecimal(-1);
                        if (!calculator.editTexts[4].isEnabled()) {
                            calculator.flowRate = new BigDecimal(-1);
                        }
                        calculator.rodDiameter = new BigDecimal(-1);
                        calculator.rightArea = new BigDecimal(-1);
                        calculator.leftArea = new BigDecimal(-1);
                        calculator.rightVolume = new BigDecimal(-1);
                        calculator.leftVolume = new BigDecimal(-1);
                        calculator.rightForce = new BigDecimal(-1);
                        calculator.leftForce = new BigDecimal(-1);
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
                        calculator.areaRatio= new BigDecimal(-1);
                        calculator.restoreEmptyFields();
                        // Focus goes to the piston diameter field, field 0, even though this
                        // watcher serves field 1.
                        calculator.editTexts[0].requestFocus();
                        calculator.disableDependentFields();
                        Toast.makeText(calculator.getActivity(), InputUtils.formatText(calculator.getString(R.string.errorDiameter))
                                , Toast.LENGTH_LONG).show();
                    } else {
                        // This is the same selection as in the piston diameter watcher: later
                        // checks override earlier ones, so an enabled field 14 always wins, and
                        // with none of 11 to 14 enabled k ends as 11.
                        int k = 12;
                        if (calculator.editTexts[11].isEnabled()) k = 12;
                        if (!calculator.editTexts[12].isEnabled()) k = 11;
                        if (calculator.editTexts[13].isEnabled()) k = 13;
                        if (calculator.editTexts[14].isEnabled()) k = 14;
                        calculator.calcRightArea();
                        calculator.calcLeftArea();
                        calculator.calcVolumeRight();
                        calculator.calcVolumeLeft();
                        calculator.calcForceRight();
                        calculator.calcForceLeft();
                        String lastValue = calculator.editTexts[k].getText().toString();
                        // Re-setting the same text fires the field's text watchers again, so the
                        // time or speed in field k is recalculated with the new areas and volumes
                        // before the ratio and output flows are computed.
                        calculator.editTexts[k].setText(lastValue);
                        calculator.calcRatio();
                        calculator.calcOutputRight();
                        calculator.calcOutputLeft();
                    }
                }
            }
        }
    }
