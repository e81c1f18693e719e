/*
 * Reacts to edits of the piston diameter field and keeps the areas, volumes, forces, times,
 * speeds, output flows and area ratio on the fragment in step with it. An empty field, or a value
 * that isLeftGreater rejects, sets the dependent values to -1 and calls restoreEmptyFields and
 * disableDependentFields. A rejected value also clears rodDiameter, moves focus to field 0 and
 * shows the errorDiameter toast. An accepted value recomputes the geometry in a fixed order, then
 * writes one of fields 11 to 14 back to itself so that field's own watcher recalculates against
 * the new areas and volumes.
 */
package com.welvito.hydraulic.calc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.InputUtils;

import java.math.BigDecimal;

/**
 * Watches field 0, which holds pistonDiameter, and keeps every value derived from it in step. Nothing
 * happens while watchersActive[0] is false.
 */
class DiameterInputWatcher0 implements TextWatcher {

        /**
         * The fragment whose public fields and edit texts this watcher reads and overwrites
         * directly.
         */
        final HydraulicCalcFragment calculator;

        DiameterInputWatcher0(HydraulicCalcFragment calculator) {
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
            if (calculator.watchersActive[0]) {
                // Concatenating with an empty string turns the CharSequence into a String; a null
                // sequence would become the text "null" rather than throw.
                String value = s + "";
                if (InputUtils.isEmpty(value)) {
                    // Clearing the field stores -1 for pistonDiameter and for everything computed
                    // from it. The values behind fields 4 and 11 to 14 are cleared only while
                    // those fields are disabled; an enabled one keeps what it holds.
                    calculator.pistonDiameter = new BigDecimal(-1);
                    if (!calculator.editTexts[4].isEnabled()) {
                        calculator.flowRate = new BigDecimal(-1);
                    }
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
                    calculator.disableDependentFields();
                } else {
                    // The text is parsed again from editTexts[0] rather than taken from s, and the
                    // result is kept only if isLeftGreater accepts it below.
                    calculator.pistonDiameter = calculator.parseDecimal(calculator.editTexts[0].getText().toString());
                    // When the check fails, both diameters go back to -1 along with every derived
                    // value, unlike the empty branch above, which leaves rodDiameter alone.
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
                        calculator.editTexts[0].requestFocus();
                        calculator.disableDependentFields();
                        Toast.makeText(calculator.getActivity(), InputUtils.formatText(calculator.getString(R.string.errorDiameter))
                                , Toast.LENGTH_LONG).show();
                    } else {
                        // k picks which of fields 11 to 14 to refresh, and later checks override
                        // earlier ones. For example, with 11 and 12 disabled, 13 enabled and 14
                        // disabled, k starts at 12, stays 12, becomes 11, then ends at 13. With
                        // none of the four enabled it ends at 11, and an enabled 14 always wins.
                        int k = 12;
                        if (calculator.editTexts[11].isEnabled()) k = 12;
                        if (!calculator.editTexts[12].isEnabled()) k = 11;
                        if (calculator.editTexts[13].isEnabled()) k = 13;
                        if (calculator.editTexts[14].isEnabled()) k = 14;
                        // Areas, volumes and forces are recomputed before field k is refreshed, and
                        // the ratio and outputs come after it.
                        calculator.calcRightArea();
                        calculator.calcLeftArea();
                        calculator.calcVolumeRight();
                        calculator.calcVolumeLeft();
                        calculator.calcForceRight();
                        calculator.calcForceLeft();
                        String lastValue = calculator.editTexts[k].getText().toString();
                        // setText with unchanged text still notifies the field's text watchers, so
                        // the time or speed held in field k is recalculated from the areas and
                        // volumes just computed.
                        calculator.editTexts[k].setText(lastValue);
                        calculator.calcRatio();
                        calculator.calcOutputRight();
                        calculator.calcOutputLeft();
                    }
                }
            }
        }
    }
