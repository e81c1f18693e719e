/*
 * Cylinder-style calculator screen: circle areas come from two diameters, and from these, a
 * length, pressure, flow rate and a time or speed it derives volumes, forces, times, speeds,
 * output flows and an area ratio across 18 numeric fields and 11 unit spinners. Each quantity is
 * kept as a BigDecimal in its spinner's current unit, with -1 meaning unset, and as text in its
 * EditText. A calc method reads the BigDecimals, divides each by its row's selected factor to
 * reach base units, computes, multiplies by the target row's factor and writes the text through
 * setFieldValue. resetValues must run before any calculation: it picks the metric or inch tables
 * from the unit preference, rebuilds the factor and flag arrays and clears every value and field;
 * onViewCreated calls it once, and onResume calls it again when the preference has changed.
 * Derived fields are disabled when written, and restoreEmptyFields clears and re-enables them once
 * their value is unset.
 */
package com.welvito.hydraulic.calc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.catalog.UnitSpinnerAdapter;
import com.welvito.hydraulic.util.PreferenceUtils;
import com.welvito.hydraulic.util.InputUtils;
import com.welvito.hydraulic.util.LayoutAnimator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * The fragment lifecycle sets the order the code relies on: onCreateView inflates the layout,
 * onViewCreated finds the views and calls resetValues, and onResume then compares the unit
 * preference with cachedUnit. The watcher, focus, spinner and button listener classes are built
 * with this fragment, and many members are package-private so code in the same package can reach
 * them.
 */
public class HydraulicCalcFragment extends Fragment {

    /**
     * Spinner k, in this declaration order, gets its item list from unitArrayIds[k] in
     * resetValues. The spinners for p6 to p11 each choose the unit for both a left and a right
     * field row.
     */
    private Spinner pistonDiameterSpinner;
    private Spinner rodDiameterSpinner;
    private Spinner strokeSpinner;
    private Spinner pressureSpinner;
    private Spinner flowRateSpinner;
    private Spinner areaSpinner;
    private Spinner volumeSpinner;
    private Spinner forceSpinner;
    private Spinner timeSpinner;
    private Spinner speedSpinner;
    private Spinner outputFlowSpinner;

    private Button copyButton;
    private Button resetButton;
    private Button sendButton;

    /**
     * One flag per EditText (18), created all true by resetValues. setFieldValue and clearField
     * set a field's flag to false only while they write its text, which is the moment that field's
     * TextWatchers are called by setText.
     */
    boolean[] watchersActive;

    /**
     * paramLayouts[i] holds the view for layoutIds[i], so both slots of a repeated id hold the
     * same view.
     */
    private LinearLayout[] paramLayouts;
    ImageView[] imageViews;
    EditText[] editTexts;

    /**
     * Per factor row: the factor selected now and the one before the last selectUnit call.
     */
    private double[] currentFactors;
    private double[] previousFactors;
    /**
     * For each factor row, this is the spinner position whose factor is 1 in the active table.
     * Converting to base therefore divides by the selected factor. resetValues points it at
     * metricBaseIndices or inchBaseIndices.
     */
    private int[] baseUnitIndices;

    /**
     * Lines up with editTextIds by position, so one index serves paramLayouts and editTexts. The
     * ids for p6 to p11 appear twice because each left and right field pair shares one layout, and
     * p12 appears once. layoutCheckedMap keeps one key per distinct id.
     */
    int[] layoutIds = new int[]{
            R.id.LinearLayout_image_p1,
            R.id.LinearLayout_image_p2,
            R.id.LinearLayout_image_p3,
            R.id.LinearLayout_image_p4,
            R.id.LinearLayout_image_p5,
            R.id.LinearLayout_image_p6,
            R.id.LinearLayout_image_p6,
            R.id.LinearLayout_image_p7,
            R.id.LinearLayout_image_p7,
            R.id.LinearLayout_image_p8,
            R.id.LinearLayout_image_p8,
            R.id.LinearLayout_image_p9,
            R.id.LinearLayout_image_p9,
            R.id.LinearLayout_image_p10,
            R.id.LinearLayout_image_p10,
            R.id.LinearLayout_image_p11,
            R.id.LinearLayout_image_p11,
            R.id.LinearLayout_image_p12
    };

    /**
     * Records whether each layout is expanded. It is keyed by view id rather than slot, so the two
     * slots of a repeated id share one flag. onViewCreated fills it with false for every id before
     * any reader unboxes a value.
     */
    private HashMap<Integer, Boolean> layoutCheckedMap = new HashMap<>();

    private int[] imageIds = new int[]{
            R.id.ImageView_p8,
            R.id.ImageView_p9,
            R.id.ImageView_p10,
    };

    /**
     * Two drawable ids per row, with rows in the same order as imageIds.
     */
    int[][] drawableIds = new int[][]{
            {R.drawable.img_p8_niro_r, R.drawable.img_p8_niro_l},
            {R.drawable.img_p9_zaman_r, R.drawable.img_p9_zaman_l},
            {R.drawable.img_p10_sorat_r, R.drawable.img_p_10_sorat_l}
    };

    /**
     * Field index map used throughout: 0 to 4 are p1 to p5, then left/right pairs from 5/6 (p6)
     * through 15/16 (p11), and 17 is the ratio field.
     */
    private int[] editTextIds = new int[]{

            R.id.EditText_main_p1,
            R.id.EditText_main_p2,
            R.id.EditText_main_p3,
            R.id.EditText_main_p4,
            R.id.EditText_main_p5,
            R.id.EditText_main_p6_l,
            R.id.EditText_main_p6_r,
            R.id.EditText_main_p7_l,
            R.id.EditText_main_p7_r,
            R.id.EditText_main_p8_l,
            R.id.EditText_main_p8_r,
            R.id.EditText_main_p9_l,
            R.id.EditText_main_p9_r,
            R.id.EditText_main_p10_l,
            R.id.EditText_main_p10_r,
            R.id.EditText_main_p11_l,
            R.id.EditText_main_p11_r,
            R.id.EditText_main_p12_r
    };

    /**
     * Unit name arrays for the 11 spinners in metric mode, indexed in the same spinner order
     * resetValues uses.
     */
    private int[] metricArrayIds = new int[]{
            R.array.array_spinner_p1_metric, R.array.array_spinner_p2_metric, R.array.array_spinner_p3_metric,
            R.array.array_spinner_p4_metric, R.array.array_spinner_p5_metric, R.array.array_spinner_p6_metric,
            R.array.array_spinner_p7_metric, R.array.array_spinner_p8_metric, R.array.array_spinner_p9_metric,
            R.array.array_spinner_p10_metric, R.array.array_spinner_p11_metric
    };

    /**
     * Inch counterpart of metricArrayIds, with the same spinner order.
     */
    private int[] inchArrayIds = new int[]{
            R.array.array_spinner_p1_inch, R.array.array_spinner_p2_inch, R.array.array_spinner_p3_inch,
            R.array.array_spinner_p4_inch, R.array.array_spinner_p5_inch, R.array.array_spinner_p6_inch,
            R.array.array_spinner_p7_inch, R.array.array_spinner_p8_inch, R.array.array_spinner_p9_inch,
            R.array.array_spinner_p10_inch, R.array.array_spinner_p11_inch
    };

    /**
     * resetValues replaces this with the metric or inch list before any spinner gets an adapter.
     */
    private int[] unitArrayIds = metricArrayIds;

    /**
     * One row per field index 0 to 16; field 17 has no row. Entry k is the factor for spinner
     * position k, and the entry named by metricBaseIndices is 1. To base divides by the selected
     * factor and back multiplies: row 0 at position 0 (1000) turns 5 into 0.005 and 0.005 back
     * into 5. The rows for each left/right pair are identical, and so are rows 0 to 2.
     */
    private double[][] metricFactors = new double[][]{

            {1000, 100, 1},
            {1000, 100, 1},
            {1000, 100, 1},
            {0.00001, 1, 0.000001},
            {1000, 1, 1000000},
            {10000, 1, 1000000},
            {10000, 1, 1000000},
            {1000, 1000000, 1},
            {1000, 1000000, 1},
            {0.10197, 0.001, 1, 100000},
            {0.10197, 0.001, 1, 100000},
            {60, 1, 60000},
            {60, 1, 60000},
            {1, 100},
            {1, 100},
            {1000, 1, 1000000},
            {1000, 1, 1000000},
    };

    /**
     * The base position per row. Each one points at a factor of 1 in metricFactors; for example,
     * row 3 at position 1 and row 13 at position 0.
     */
    private int[] metricBaseIndices = new int[]{
            2, 2, 2, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 0, 0, 1, 1,
    };

    /**
     * Same layout as metricFactors for the inch setting. Rows can be shorter (row 3 has a single
     * entry), and a spinner position must stay below its row's length to be used as an index.
     */
    private double[][] inchFactors = new double[][]{

            {1, 0.0833333333},/* p1 */
            {1, 0.0833333333},/* p2 */
            {1, 0.0833333333},/* p3 */
            {1},/* p4 */
            {0.00432900433, 1},/* p5 */
            {1, 0.00694444444},/* p6 */
            {1, 0.00694444444},/* p6 */
            {1, 0.000578703704, 0.00432900433},/* p7 */
            {1, 0.000578703704, 0.00432900433},/* p7 */
            {1, 32.174048554},/* p8 */
            {1, 32.174048554},/* p8 */
            {60, 1, 60000},/* p9 */
            {60, 1, 60000},/* p9 */
            {1, 0.0833333333},/* p10 */
            {1, 0.0833333333},/* p10 */
            {0.00432900433, 1},/* p11 */
            {0.00432900433, 1},/* p11 */


    };

    /**
     * Base positions for inchFactors. Each one points at a 1 here as well, so reaching base is
     * again division by the selected factor.
     */
    private int[] inchBaseIndices = new int[]{

            0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1,


    };

    /**
     * Starts as inchFactors, but resetValues sets it together with unitArrayIds and
     * baseUnitIndices, and onViewCreated calls resetValues before any conversion.
     */
    private double[][] activeFactors = inchFactors;

    /**
     * Stored quantities, each in the unit its spinner currently shows; areaRatio has no unit. -1
     * is the unset sentinel tested by isValueSet. The calc methods read these values, not the
     * field text.
     */
    BigDecimal pistonDiameter = new BigDecimal(-1);
    BigDecimal rodDiameter = new BigDecimal(-1);
    BigDecimal stroke = new BigDecimal(-1);
    BigDecimal pressure = new BigDecimal(-1);
    BigDecimal flowRate = new BigDecimal(-1);
    BigDecimal leftArea = new BigDecimal(-1);
    BigDecimal rightArea = new BigDecimal(-1);
    BigDecimal leftVolume = new BigDecimal(-1);
    BigDecimal rightVolume = new BigDecimal(-1);
    BigDecimal leftForce = new BigDecimal(-1);
    BigDecimal rightForce = new BigDecimal(-1);
    BigDecimal leftTime = new BigDecimal(-1);
    BigDecimal rightTime = new BigDecimal(-1);
    BigDecimal leftSpeed = new BigDecimal(-1);
    BigDecimal rightSpeed = new BigDecimal(-1);
    BigDecimal leftOutputFlow = new BigDecimal(-1);
    BigDecimal rightOutputFlow = new BigDecimal(-1);
    BigDecimal areaRatio = new BigDecimal(-1);

    /**
     * The last unit preference seen. onViewCreated sets it, and onResume resets the screen when
     * the stored preference no longer matches it.
     */
    private int cachedUnit = 1;

    /**
     * Returns value × fromUnit / toUnit, with the ratio rounded to 15 places HALF_UP. Callers pass
     * (selected factor, base factor) to reach base units and the reverse to come back; with base
     * factors of 1 that is value / selected and value × selected. For example, (1000, 1, 5) gives
     * 5 × 0.001 = 0.005. The doubles become BigDecimals at their exact binary value, so a factor
     * such as 0.00001 is not an exact decimal before the division.
     */
    private BigDecimal scaleByRatio(double toUnit, double fromUnit, BigDecimal value) {

        BigDecimal toDecimal = new BigDecimal(toUnit);
        BigDecimal fromDecimal = new BigDecimal(fromUnit);
        BigDecimal ratio = fromDecimal.divide(toDecimal, 15, RoundingMode.HALF_UP);

        // Every ratio is logged at debug level.
        Log.d("qqqqqqqqq","" + ratio);

        return value.multiply(ratio);
    }

    /**
     * Rescales a field's value when its unit changes, multiplying by the new factor over the old
     * one (currentFactors / previousFactors). selectUnit must have recorded the change first. Example:
     * old factor 1, new factor 1000, value 5 becomes 5000. After resetValues both arrays hold the
     * same factor, so the ratio is 1.
     */
    BigDecimal applyUnitRatio(int index, BigDecimal value) {

        BigDecimal previous = new BigDecimal(previousFactors[index]);
        BigDecimal current = new BigDecimal(currentFactors[index]);
        // Fifteen places keep a ratio such as 1000 / 1 exact but cut 1 / 60000 to
        // 0.000016666666667.
        BigDecimal ratio = current.divide(previous, 15, RoundingMode.HALF_UP);

        return value.multiply(ratio);
    }

    /**
     * Any parse failure returns 0 after the stack trace is printed. This covers empty text, "1,5"
     * and text with surrounding spaces, and a null argument also ends in 0 because the catch takes
     * every Exception.
     */
    BigDecimal parseDecimal(String raw) {

        BigDecimal value;

        try {
            value = new BigDecimal(raw);
        } catch (Exception e) {
            e.printStackTrace();
            value = new BigDecimal(0);
        }

        return value;
    }

    /**
     * HALF_UP to 6 places: 2.1234565 becomes 2.123457 and 0.0000004 becomes 0.000000.
     */
    BigDecimal roundToScale(BigDecimal value) {
        return value.setScale(6, RoundingMode.HALF_UP);
    }

    /**
     * Left p6 = right p6 minus the circle area for the diameter in field 1, (d/2)² × π, in base
     * units. With a right area of 100 and d = 10 this gives 100 − 25π ≈ 21.460184.
     * rightArea is used as it stands, so calcRightArea has to have run first. Runs only
     * when field 1 has text; unparseable text counts as 0, so left p6 then equals right p6.
     */
    final void calcLeftArea() {
        try {
            if (!InputUtils.isEmpty(editTexts[1].getText().toString())) {

                // The diameter is halved before conversion. With row 1 at position 0 (1000 in the
                // metric table), text 10 gives a radius of 5 / 1000 = 0.005 base units.
                BigDecimal radius = scaleByRatio(
                        activeFactors[1][rodDiameterSpinner.getSelectedItemPosition()],
                        activeFactors[1][baseUnitIndices[1]],
                        parseDecimal(editTexts[1].getText().toString()).divide(new BigDecimal(2), 15, RoundingMode.HALF_UP)
                );

                // Math.PI enters at its exact double value, so the area carries that
                // approximation.
                BigDecimal area = radius.multiply(radius).multiply(new BigDecimal(Math.PI));

                // Both operands are brought to the base unit before subtracting; the next step
                // takes the result back to areaSpinner's unit. Row 5 serves left p6 here, and rows 5
                // and 6 are identical.
                leftArea = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        rightArea
                ).subtract(area);

                leftArea = scaleByRatio(
                        activeFactors[5][baseUnitIndices[5]],
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        leftArea
                );

                // leftArea stays stored in areaSpinner's unit, and field 5 shows it rounded to 6
                // places.
                setFieldValue(5, roundToScale(leftArea));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets p4 = p8 / p6 for the side given by filledIndex: 10 uses the right values, 9 the left,
     * and any other index does nothing. The force is read through row filledIndex with
     * forceSpinner and the area through row 5, both taken to base. The quotient then goes into
     * pressureSpinner's unit with row 3; in base units, force 500 over area 25 gives 20. A zero
     * area makes divide throw before pressure is assigned, so the catch prints it and pressure
     * keeps its old value.
     */
    void calcPressure(int filledIndex) {
        try {
            if ((isValueSet(rightArea)) && isValueSet(rightForce) && (filledIndex == 10)) {

                pressure = scaleByRatio(
                        activeFactors[filledIndex][forceSpinner.getSelectedItemPosition()],
                        activeFactors[filledIndex][baseUnitIndices[filledIndex]],
                        rightForce
                ).divide(
                        scaleByRatio(
                                activeFactors[5][areaSpinner.getSelectedItemPosition()],
                                activeFactors[5][baseUnitIndices[5]],
                                rightArea
                        ), 15, RoundingMode.HALF_UP
                );

                pressure = scaleByRatio(
                        activeFactors[3][baseUnitIndices[3]],
                        activeFactors[3][pressureSpinner.getSelectedItemPosition()],
                        pressure
                );

                setFieldValue(3, roundToScale(pressure));

                // Field 3 stays read-only while pressure is derived. restoreEmptyFields enables it
                // again once pressure is back at the sentinel.
                editTexts[3].setEnabled(false);

            } else if ((isValueSet(leftArea)) && isValueSet(leftForce) && (filledIndex == 9)) {

                pressure = scaleByRatio(
                        activeFactors[filledIndex][forceSpinner.getSelectedItemPosition()],
                        activeFactors[filledIndex][baseUnitIndices[filledIndex]],
                        leftForce
                ).divide(
                        scaleByRatio(
                                activeFactors[5][areaSpinner.getSelectedItemPosition()],
                                activeFactors[5][baseUnitIndices[5]],
                                leftArea
                        ), 15, RoundingMode.HALF_UP
                );

                pressure = scaleByRatio(
                        activeFactors[3][baseUnitIndices[3]],
                        activeFactors[3][pressureSpinner.getSelectedItemPosition()],
                        pressure
                );

                setFieldValue(3, roundToScale(pressure));

                editTexts[3].setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the current factor into previousFactors before storing the newly selected one, so
     * applyUnitRatio sees old and new. Calling it twice for one change makes both equal and the
     * ratio 1.
     */
    void selectUnit(int index, int selectedItemPosition) {

        previousFactors[index] = currentFactors[index];
        // index must be 0 to 16, the rows of activeFactors, and selectedItemPosition must be below
        // that row's length.
        currentFactors[index] = activeFactors[index][selectedItemPosition];
    }

    /**
     * Puts the cursor after the last character. Empty text is skipped.
     */
    private void moveCursorToEnd(EditText editText) {

        if (!InputUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Rounds to 6 places, turns the BigDecimal into text with toString, and passes it through
     * InputUtils.formatNumber, the same formatting setFieldValue applies to what it writes.
     */
    private String formatValue(BigDecimal value) {

        String formatted = roundToScale(value) + "";

        return InputUtils.formatNumber(formatted);
    }

    /**
     * Right p6 is the circle area for the diameter in field 0, (d/2)² × π. It is converted with
     * row 6 and areaSpinner, while calcLeftArea uses row 5 for the same spinner; the rows match in
     * both tables. The result is stored in areaSpinner's unit, the form every other reader of p6
     * converts from.
     */
    final void calcRightArea() {

        try {

            if (!InputUtils.isEmpty(editTexts[0].getText().toString())) {

                // Converted with row 0 and pistonDiameterSpinner. In the metric table, position 2
                // has factor 1, so text 10 there gives radius 5 and an area of 25π ≈ 78.539816
                // base units.
                BigDecimal radius = scaleByRatio(
                        activeFactors[0][pistonDiameterSpinner.getSelectedItemPosition()],
                        activeFactors[0][baseUnitIndices[0]],
                        parseDecimal(editTexts[0].getText().toString()).divide(new BigDecimal(2), 15, RoundingMode.HALF_UP)
                );

                rightArea = radius.multiply(radius).multiply(new BigDecimal(Math.PI));

                // This multiplies by areaSpinner's factor: at metric position 0 (10000), the
                // 78.539816 above becomes about 785398.163397.
                rightArea = scaleByRatio(
                        activeFactors[6][baseUnitIndices[6]],
                        activeFactors[6][areaSpinner.getSelectedItemPosition()],
                        rightArea
                );

                // rightArea has to be set here before calcLeftArea, calcVolumeRight,
                // calcForceRight and calcRatio can use it.
                setFieldValue(6, roundToScale(rightArea));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Derives p5 (field 4) from whichever of fields 11 to 14 was filled. With -1, the first set
     * value is picked in the order left p9, right p9, left p10, right p10. disableDependentFields
     * uses the same order, so the two must change together. For 11/12, p5 = p7 / p9, the inverse
     * of calcTimeLeft/Right; 120 over 4 gives 30. For 13/14, p5 = p10 × 60 × p7 / p3; 2 × 60 × 3 /
     * 9 gives 40. If -1 finds nothing set, or a needed value is unset, nothing changes.
     */
    void calcFlowRate(int branchIndex) {

        try {

            if (branchIndex == -1) {

                if (isValueSet(leftTime)) {

                    branchIndex = 11;
                } else if (isValueSet(rightTime)) {

                    branchIndex = 12;
                } else if (isValueSet(leftSpeed)) {

                    branchIndex = 13;
                } else if (isValueSet(rightSpeed)) {

                    branchIndex = 14;
                }
            }

            // branchIndex doubles as the factor row for the time or speed spinner, because rows 11
            // to 14 are left p9, right p9, left p10 and right p10.
            if (isValueSet(leftVolume) && isValueSet(leftTime) && (branchIndex == 11)) {

                // Time goes to base first, then volume (row 7) goes to base and is divided by it,
                // and the quotient goes into flowRateSpinner's unit with row 4.
                BigDecimal time = scaleByRatio(
                        activeFactors[branchIndex][timeSpinner.getSelectedItemPosition()],
                        activeFactors[branchIndex][baseUnitIndices[branchIndex]],
                        leftTime
                );

                flowRate = scaleByRatio(
                        activeFactors[7][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[7][baseUnitIndices[7]],
                        leftVolume
                ).divide(time, 15, RoundingMode.HALF_UP);

                flowRate = scaleByRatio(
                        activeFactors[4][baseUnitIndices[4]],
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        flowRate
                );

                setFieldValue(4, roundToScale(flowRate));

                // Every branch leaves field 4 disabled. restoreEmptyFields enables it again once
                // flowRate is unset.
                editTexts[4].setEnabled(false);

            } else if (isValueSet(rightVolume) && isValueSet(rightTime) && (branchIndex == 12)) {

                BigDecimal time = scaleByRatio(
                        activeFactors[branchIndex][timeSpinner.getSelectedItemPosition()],
                        activeFactors[branchIndex][baseUnitIndices[branchIndex]],
                        rightTime
                );

                // Right counterpart of the branch above, with right p7 through row 8 and right p9
                // through row 12.
                flowRate = scaleByRatio(
                        activeFactors[8][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[8][baseUnitIndices[8]],
                        rightVolume
                ).divide(time, 15, RoundingMode.HALF_UP);

                flowRate = scaleByRatio(
                        activeFactors[4][baseUnitIndices[4]],
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        flowRate
                );

                setFieldValue(4, roundToScale(flowRate));

                editTexts[4].setEnabled(false);

            } else if (isValueSet(leftSpeed) && isValueSet(stroke) && isValueSet(leftVolume) && (branchIndex == 13)) {

                BigDecimal speed = scaleByRatio(
                        activeFactors[branchIndex][speedSpinner.getSelectedItemPosition()],
                        activeFactors[branchIndex][baseUnitIndices[branchIndex]],
                        leftSpeed
                );

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                BigDecimal volume = scaleByRatio(
                        activeFactors[7][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[7][baseUnitIndices[7]],
                        leftVolume
                );

                // This is calcSpeedLeft solved for p5. There p10 = p3 / (60 × p9) with p9 = p7 /
                // p5, which rearranges to p5 = 60 × p10 × p7 / p3.
                flowRate = speed.multiply(new BigDecimal(60)).multiply(volume).divide(strokeLength, 15, RoundingMode.HALF_UP);

                flowRate = scaleByRatio(
                        activeFactors[4][baseUnitIndices[4]],
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        flowRate
                );

                setFieldValue(4, roundToScale(flowRate));

                editTexts[4].setEnabled(false);

            } else if (isValueSet(rightSpeed) && isValueSet(stroke) && isValueSet(rightVolume) && (branchIndex == 14)) {

                BigDecimal speed = scaleByRatio(
                        activeFactors[branchIndex][speedSpinner.getSelectedItemPosition()],
                        activeFactors[branchIndex][baseUnitIndices[branchIndex]],
                        rightSpeed
                );

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                BigDecimal volume = scaleByRatio(
                        activeFactors[8][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[8][baseUnitIndices[8]],
                        rightVolume
                );

                flowRate = speed.multiply(new BigDecimal(60)).multiply(volume).divide(strokeLength, 15, RoundingMode.HALF_UP);

                flowRate = scaleByRatio(
                        activeFactors[4][baseUnitIndices[4]],
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        flowRate
                );

                setFieldValue(4, roundToScale(flowRate));

                editTexts[4].setEnabled(false);

            }

        } catch (Exception e) {

            // A zero time or stroke makes divide throw before flowRate is assigned, so flowRate
            // keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Writes a value into one field as formatted text. The field's flag is false during setText,
     * which calls its TextWatchers synchronously, and true again afterwards. The filter list is
     * first replaced by a single 10-character limit; TextView applies filters in setText too, so
     * the shown text is at most 10 characters. Only the text changes here, and the matching
     * BigDecimal is the caller's to set.
     */
    final void setFieldValue(int index, BigDecimal value) {

        watchersActive[index] = false;
        editTexts[index].setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editTexts[index].setText(InputUtils.formatNumber(value + ""));
        moveCursorToEnd(editTexts[index]);
        watchersActive[index] = true;
    }


    /**
     * P7
     */
    final void calcVolumeLeft() {
        // Left p7 = left p6 × p3 in base units, then taken to volumeSpinner's unit with row 7; 20 × 3
        // gives 60. Needs both p3 and left p6 set.
        try {
            if (isValueSet(stroke) && isValueSet(leftArea)) {

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                // leftArea is read with row 5 and areaSpinner, the same way calcLeftArea stored
                // it.
                leftVolume = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        leftArea
                ).multiply(strokeLength);

                leftVolume = scaleByRatio(
                        activeFactors[7][baseUnitIndices[7]],
                        activeFactors[7][volumeSpinner.getSelectedItemPosition()],
                        leftVolume
                );

                // Field 7 stays disabled after resetValues, so its text comes from this method or
                // from clearing.
                setFieldValue(7, roundToScale(leftVolume));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flagged write as setFieldValue, but with empty text, so moveCursorToEnd has nothing to
     * do. The stored BigDecimal is not touched.
     */
    private void clearField(int index) {

        watchersActive[index] = false;
        editTexts[index].setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editTexts[index].setText("");
        moveCursorToEnd(editTexts[index]);
        watchersActive[index] = true;
    }

    /**
     * compareTo ignores scale, so -1, -1.0 and -1.000000 all count as unset, while 0 and every
     * other number count as set. A quantity that truly equals -1 therefore reads as unset.
     */
    boolean isValueSet(BigDecimal value) {

        return value.compareTo(new BigDecimal(-1)) != 0;
    }

    /**
     * Right counterpart of calcVolumeLeft, using row 8 and field 8.
     */
    final void calcVolumeRight() {
        try {
            if (isValueSet(rightArea) && isValueSet(stroke)) {

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                // rightArea is read here through row 5, while calcRightArea stored it through row
                // 6; the two rows match in both tables.
                rightVolume = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        rightArea
                ).multiply(strokeLength);

                rightVolume = scaleByRatio(
                        activeFactors[8][baseUnitIndices[8]],
                        activeFactors[8][volumeSpinner.getSelectedItemPosition()],
                        rightVolume
                );

                setFieldValue(8, roundToScale(rightVolume));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives accordion behavior: every expanded layout whose id is not id collapses, and the layout
     * with that id expands if it was collapsed. Because the map is keyed by id, the second slot of
     * a repeated id finds its flag already updated by the first and is skipped, so each view is
     * animated at most once. Passing the id that is already open changes nothing, and passing an
     * id outside layoutIds collapses everything.
     */
    final void updateLayoutVisibility(int id) {

        for (int i = 0; i < paramLayouts.length; i++) {

            if (layoutCheckedMap.get(layoutIds[i]) && layoutIds[i] != id) {

                LayoutAnimator.collapse(paramLayouts[i]);
                layoutCheckedMap.put(layoutIds[i], false);
            }
            if (layoutIds[i] == id && !layoutCheckedMap.get(layoutIds[i])) {
                LayoutAnimator.expand(getActivity(), paramLayouts[i]);
                layoutCheckedMap.put(id, true);
            }
        }
    }

    /**
     * Left p8 = left p6 × p4; calcPressure reverses this. Field 9 is disabled afterwards while
     * its value is derived. restoreEmptyFields re-enables it once left p8 is back at the sentinel.
     */
    final void calcForceLeft() {

        try {
            if (isValueSet(pressure) && isValueSet(leftArea)) {

                BigDecimal stress = scaleByRatio(
                        activeFactors[3][pressureSpinner.getSelectedItemPosition()],
                        activeFactors[3][baseUnitIndices[3]],
                        pressure
                );

                // Pressure and area are both taken to base before multiplying: 20 × 25 gives 500.
                leftForce = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        leftArea
                ).multiply(stress);

                // The result goes into forceSpinner's unit with row 9, the same row calcPressure
                // uses to read it back.
                leftForce = scaleByRatio(
                        activeFactors[9][baseUnitIndices[9]],
                        activeFactors[9][forceSpinner.getSelectedItemPosition()],
                        leftForce
                );

                setFieldValue(9, roundToScale(leftForce));

                editTexts[9].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Right counterpart of calcForceLeft: right p8 = p4 × right p6, written to field 10 through
     * row 10. Field 10 is then disabled, and calcPressure with index 10 reverses the relation.
     */
    final void calcForceRight() {
        try {
            if (isValueSet(pressure) && isValueSet(rightArea)) {

                BigDecimal stress = scaleByRatio(
                        activeFactors[3][pressureSpinner.getSelectedItemPosition()],
                        activeFactors[3][baseUnitIndices[3]],
                        pressure
                );

                rightForce = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        rightArea
                ).multiply(stress);

                rightForce = scaleByRatio(
                        activeFactors[10][baseUnitIndices[10]],
                        activeFactors[10][forceSpinner.getSelectedItemPosition()],
                        rightForce
                );

                setFieldValue(10, roundToScale(rightForce));

                editTexts[10].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left p9 = left p7 / p5 in base units, then into timeSpinner's unit through row 11; 120 over
     * 30 gives 4. Field 11 is disabled after writing. A zero p5 makes divide throw, which is
     * printed, and leftTime is left unchanged.
     */
    final void calcTimeLeft() {
        try {
            if (isValueSet(flowRate) && isValueSet(leftVolume)) {

                BigDecimal discharge = scaleByRatio(
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        activeFactors[4][baseUnitIndices[4]],
                        flowRate
                );

                leftTime = scaleByRatio(
                        activeFactors[7][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[7][baseUnitIndices[7]],
                        leftVolume
                ).divide(discharge, 15, RoundingMode.HALF_UP);

                leftTime = scaleByRatio(
                        activeFactors[11][baseUnitIndices[11]],
                        activeFactors[11][timeSpinner.getSelectedItemPosition()],
                        leftTime
                );

                setFieldValue(11, roundToScale(leftTime));

                editTexts[11].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Right counterpart of calcTimeLeft, using row 12 and field 12.
     */
    final void calcTimeRight() {
        try {
            if (isValueSet(flowRate) && isValueSet(rightVolume)) {

                BigDecimal discharge = scaleByRatio(
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        activeFactors[4][baseUnitIndices[4]],
                        flowRate
                );

                rightTime = scaleByRatio(
                        activeFactors[8][volumeSpinner.getSelectedItemPosition()],
                        activeFactors[8][baseUnitIndices[8]],
                        rightVolume
                ).divide(discharge, 15, RoundingMode.HALF_UP);

                rightTime = scaleByRatio(
                        activeFactors[12][baseUnitIndices[12]],
                        activeFactors[12][timeSpinner.getSelectedItemPosition()],
                        rightTime
                );

                setFieldValue(12, roundToScale(rightTime));

                editTexts[12].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left p10 = p3 / (left p9 × 60) in base units, written to field 13 through row 13; stroke 9
     * with time 3 gives 9 / 180 = 0.05. calcFlowRate's branch 13 solves the same relation for p5.
     * Field 13 is disabled afterwards.
     */
    final void calcSpeedLeft() {
        try {
            if (isValueSet(stroke) && isValueSet(leftTime)) {

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                leftSpeed = strokeLength.divide(
                        scaleByRatio(
                                activeFactors[11][timeSpinner.getSelectedItemPosition()],
                                activeFactors[11][baseUnitIndices[11]],
                                leftTime
                        ).multiply(new BigDecimal(60)),
                        15,
                        RoundingMode.HALF_UP
                );

                leftSpeed = scaleByRatio(
                        activeFactors[13][baseUnitIndices[13]],
                        activeFactors[13][speedSpinner.getSelectedItemPosition()],
                        leftSpeed
                );

                setFieldValue(13, roundToScale(leftSpeed));

                editTexts[13].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Right counterpart of calcSpeedLeft, using rows 12 and 14 and field 14.
     */
    final void calcSpeedRight() {
        try {
            if (isValueSet(stroke) && isValueSet(rightTime)) {

                BigDecimal strokeLength = scaleByRatio(
                        activeFactors[2][strokeSpinner.getSelectedItemPosition()],
                        activeFactors[2][baseUnitIndices[2]],
                        stroke
                );

                rightSpeed = strokeLength.divide(
                        scaleByRatio(
                                activeFactors[12][timeSpinner.getSelectedItemPosition()],
                                activeFactors[12][baseUnitIndices[12]],
                                rightTime
                        ).multiply(new BigDecimal(60)),
                        15,
                        RoundingMode.HALF_UP
                );

                rightSpeed = scaleByRatio(
                        activeFactors[14][baseUnitIndices[14]],
                        activeFactors[14][speedSpinner.getSelectedItemPosition()],
                        rightSpeed
                );

                setFieldValue(14, roundToScale(rightSpeed));

                editTexts[14].setEnabled(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * leftOutputFlow = p5 × p17. p17 is a pure ratio with no spinner, so it is multiplied without
     * conversion; p5 = 30 with ratio 2.5 gives 75. The result goes to field 15 through row 15 and
     * outputFlowSpinner.
     */
    final void calcOutputLeft() {

        try {

            if (isValueSet(flowRate) && isValueSet(areaRatio)) {

                leftOutputFlow = scaleByRatio(
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        activeFactors[4][baseUnitIndices[4]],
                        flowRate
                ).multiply(areaRatio);

                // Rows 15 and 16 are identical, so both output flows are shown in
                // outputFlowSpinner's one unit.
                leftOutputFlow = scaleByRatio(
                        activeFactors[15][baseUnitIndices[15]],
                        activeFactors[15][outputFlowSpinner.getSelectedItemPosition()],
                        leftOutputFlow
                );

                setFieldValue(15, roundToScale(leftOutputFlow));

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * rightOutputFlow = p5 / p17; 30 over 2.5 gives 12, written to field 16 through row 16. A zero
     * ratio throws and leaves field 16 unchanged.
     */
    final void calcOutputRight() {

        try {

            if (isValueSet(flowRate) && isValueSet(areaRatio)) {

                rightOutputFlow = scaleByRatio(
                        activeFactors[4][flowRateSpinner.getSelectedItemPosition()],
                        activeFactors[4][baseUnitIndices[4]],
                        flowRate
                ).divide(areaRatio, 15, RoundingMode.HALF_UP);

                rightOutputFlow = scaleByRatio(
                        activeFactors[16][baseUnitIndices[16]],
                        activeFactors[16][outputFlowSpinner.getSelectedItemPosition()],
                        rightOutputFlow
                );

                setFieldValue(16, roundToScale(rightOutputFlow));

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * p17 = right p6 / left p6. Both areas go through the same row-5 conversion, so areaSpinner's
     * factor cancels and the ratio has no unit: 100 over 40 gives 2.5 whatever unit is selected,
     * apart from rounding. The ratio is written to field 17 as is, and calcOutputLeft and
     * calcOutputRight read it. A zero left area throws, and areaRatio keeps its old value.
     */
    final void calcRatio() {

        try {

            if (isValueSet(rightArea) && isValueSet(leftArea)) {

                areaRatio = scaleByRatio(
                        activeFactors[5][areaSpinner.getSelectedItemPosition()],
                        activeFactors[5][baseUnitIndices[5]],
                        rightArea
                ).divide(
                        scaleByRatio(
                                activeFactors[5][areaSpinner.getSelectedItemPosition()],
                                activeFactors[5][baseUnitIndices[5]],
                                leftArea
                        ),
                        15, RoundingMode.HALF_UP
                );

                setFieldValue(17, roundToScale(areaRatio));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Compares the stored p1 and p2 after taking each to base with its own row and spinner, so p1
     * = 1 at factor 1 and p2 = 500 at factor 1000 compare as 1 against 0.5, giving true. Equal
     * sizes give false, because compareTo has to return 1.
     */
    final boolean isLeftGreater() {

        return scaleByRatio(
                activeFactors[0][pistonDiameterSpinner.getSelectedItemPosition()],
                activeFactors[0][baseUnitIndices[0]],
                pistonDiameter
        ).compareTo(
                scaleByRatio(
                        activeFactors[1][rodDiameterSpinner.getSelectedItemPosition()],
                        activeFactors[1][baseUnitIndices[1]],
                        rodDiameter
                )
        ) == 1;
    }

    /**
     * FUNCTION TO RESET ALL PARAMETERS
     */
    final void resetValues() {

        // Every stored quantity goes back to the -1 sentinel before the tables and fields are
        // rebuilt.
        pistonDiameter = new BigDecimal(-1);
        rodDiameter = new BigDecimal(-1);
        stroke = new BigDecimal(-1);
        pressure = new BigDecimal(-1);
        flowRate = new BigDecimal(-1);
        leftArea = new BigDecimal(-1);
        rightArea = new BigDecimal(-1);
        leftVolume = new BigDecimal(-1);
        rightVolume = new BigDecimal(-1);
        leftForce = new BigDecimal(-1);
        rightForce = new BigDecimal(-1);
        leftTime = new BigDecimal(-1);
        rightTime = new BigDecimal(-1);
        leftSpeed = new BigDecimal(-1);
        rightSpeed = new BigDecimal(-1);
        leftOutputFlow = new BigDecimal(-1);
        rightOutputFlow = new BigDecimal(-1);
        areaRatio = new BigDecimal(-1);

        // Preference value 1 selects the metric tables and any other value selects the inch
        // tables. onViewCreated and onResume read the same key with the same default.
        int unit = PreferenceUtils.getInt(getActivity(), "MainSetting", "vahed", 1);
        if (unit == 1) {

            unitArrayIds = metricArrayIds;
            activeFactors = metricFactors;
            baseUnitIndices = metricBaseIndices;

        } else {

            unitArrayIds = inchArrayIds;
            activeFactors = inchFactors;
            baseUnitIndices = inchBaseIndices;
        }

        // New factor arrays sized to the active table (17 rows), so their length matches it after
        // each switch.
        currentFactors = new double[activeFactors.length];
        previousFactors = new double[activeFactors.length];

        // One fresh flag per EditText (18 in all), each one set true.
        watchersActive = new boolean[editTexts.length];

        for (int i = 0; i < watchersActive.length; i++) {
            watchersActive[i] = true;
        }

        // Both factor arrays start at position 0 of each row, which matches the setSelection(0)
        // calls below. applyUnitRatio therefore yields 1 until selectUnit records a change.
        for (int i = 0; i < previousFactors.length; i++) {

            previousFactors[i] = activeFactors[i][0];
            currentFactors[i] = activeFactors[i][0];
        }

        // Spinner k gets its names from unitArrayIds[k], passed through InputUtils.normalizeAll. A
        // spinner position is used as an index into that spinner's factor rows, so the names have
        // to follow the order of the row entries.
        pistonDiameterSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[0]))));
        rodDiameterSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[1]))));
        strokeSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[2]))));
        pressureSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[3]))));
        flowRateSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[4]))));
        areaSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[5]))));
        volumeSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[6]))));
        forceSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[7]))));
        timeSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[8]))));
        speedSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[9]))));
        outputFlowSpinner.setAdapter(new UnitSpinnerAdapter(getActivity(), 0, InputUtils.normalizeAll(getResources().getStringArray(unitArrayIds[10]))));

        pistonDiameterSpinner.setSelection(0);
        rodDiameterSpinner.setSelection(0);
        strokeSpinner.setSelection(0);
        pressureSpinner.setSelection(0);
        flowRateSpinner.setSelection(0);
        areaSpinner.setSelection(0);
        volumeSpinner.setSelection(0);
        forceSpinner.setSelection(0);
        timeSpinner.setSelection(0);
        speedSpinner.setSelection(0);
        outputFlowSpinner.setSelection(0);

        // Every field is emptied with its flag off and then enabled, which undoes any disabling
        // done by the calc methods.
        for (int i = 0; i < editTexts.length; i++) {

            clearField(i);

            editTexts[i].setEnabled(true);

        }

        // Every expanded parameter layout collapses.
        clearLayouts();

        // Fields 5 to 8 (left and right p6 and p7) are only written by the area and volume
        // calculations, so they stay read-only.
        for (int i = 5; i <= 8; i++) {

            editTexts[i].setEnabled(false);
        }

        // Fields 15 to 17 (both output flows and the ratio) stay read-only for the same reason.
        for (int i = 15; i <= 17; i++) {

            editTexts[i].setEnabled(false);
        }

    }

    /**
     * CLEAR EMPTY FIELDS ...
     */
    final void restoreEmptyFields() {

        // Each field whose stored value is unset loses its text, so shown text does not outlast a
        // sentinel. The fields the calc methods disable (3, 4 and 9 to 14) are enabled again here.
        // Fields 0 to 2 keep their state, and 5 to 8 and 15 to 17 stay read-only.
        if (!isValueSet(pistonDiameter)) {
            clearField(0);
        }
        if (!isValueSet(rodDiameter)) {
            clearField(1);
        }
        if (!isValueSet(stroke)) {
            clearField(2);
        }
        if (!isValueSet(pressure)) {
            clearField(3);
            editTexts[3].setEnabled(true);
        }
        if (!isValueSet(flowRate)) {
            clearField(4);
            editTexts[4].setEnabled(true);
        }
        if (!isValueSet(leftArea)) {
            clearField(5);
        }
        if (!isValueSet(rightArea)) {
            clearField(6);
        }
        if (!isValueSet(leftVolume)) {
            clearField(7);
        }
        if (!isValueSet(rightVolume)) {
            clearField(8);
        }
        if (!isValueSet(leftForce)) {
            clearField(9);
            editTexts[9].setEnabled(true);
        }
        if (!isValueSet(rightForce)) {
            clearField(10);
            editTexts[10].setEnabled(true);
        }
        if (!isValueSet(leftTime)) {
            clearField(11);
            editTexts[11].setEnabled(true);
        }
        if (!isValueSet(rightTime)) {
            clearField(12);
            editTexts[12].setEnabled(true);
        }
        if (!isValueSet(leftSpeed)) {
            clearField(13);
            editTexts[13].setEnabled(true);
        }
        if (!isValueSet(rightSpeed)) {
            clearField(14);
            editTexts[14].setEnabled(true);
        }
        if (!isValueSet(leftOutputFlow)) {
            clearField(15);
        }
        if (!isValueSet(rightOutputFlow)) {
            clearField(16);
        }
        if (!isValueSet(areaRatio)) {
            clearField(17);
        }
    }

    /**
     * Collapses every expanded layout; because the map is keyed by id, a repeated id collapses
     * only once.
     */
    private void clearLayouts() {

        for (int i = 0; i < paramLayouts.length; i++) {


            if (layoutCheckedMap.get(layoutIds[i])) {
                LayoutAnimator.collapse(paramLayouts[i]);
                layoutCheckedMap.put(layoutIds[i], false);
            }
        }
    }

    /**
     * True only when all 18 stored values hold the sentinel. A single set value is enough for
     * buildReport to produce text.
     */
    private boolean allValuesEmpty() {

        return !isValueSet(pistonDiameter) &&
                !isValueSet(rodDiameter) &&
                !isValueSet(stroke) &&
                !isValueSet(pressure) &&
                !isValueSet(flowRate) &&
                !isValueSet(leftArea) &&
                !isValueSet(rightArea) &&
                !isValueSet(leftVolume) &&
                !isValueSet(rightVolume) &&
                !isValueSet(leftForce) &&
                !isValueSet(rightForce) &&
                !isValueSet(leftTime) &&
                !isValueSet(rightTime) &&
                !isValueSet(leftSpeed) &&
                !isValueSet(rightSpeed) &&
                !isValueSet(leftOutputFlow) &&
                !isValueSet(rightOutputFlow) &&
                !isValueSet(areaRatio);
    }

    /**
     * Returns an empty string when nothing is set. Otherwise p1 to p5 and the p17 ratio (without
     * unit text) come first. Then the right header with right p6 to p10 and rightOutputFlow, then the
     * left header with left p6 to p10 and leftOutputFlow. Both headers are written whenever anything
     * is set, even if that side has no values. Values are rounded to 6 places and followed by the
     * spinner's current item text.
     */
    final String buildReport() {

        StringBuilder sb = new StringBuilder();

        if (allValuesEmpty()) {

            return "";
        }

        if (isValueSet(pistonDiameter)) {

            sb.append(getString(R.string.title_p1) + " : ");
            // The unit text is the spinner's current item, which fits the value because values are
            // stored in the unit the spinner shows.
            sb.append(
                    formatValue(pistonDiameter) + " " + pistonDiameterSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rodDiameter)) {

            sb.append(getString(R.string.title_p2) + " : ");
            sb.append(
                    formatValue(rodDiameter) + " " + rodDiameterSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(stroke)) {

            sb.append(getString(R.string.title_p3) + " : ");
            sb.append(
                    formatValue(stroke) + " " + strokeSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(pressure)) {

            sb.append(getString(R.string.title_p4) + " : ");
            sb.append(
                    formatValue(pressure) + " " + pressureSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(flowRate)) {

            sb.append(getString(R.string.title_p5) + " : ");
            sb.append(
                    formatValue(flowRate) + " " + flowRateSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }
        if (isValueSet(areaRatio)) {

            sb.append(getString(R.string.title_p12) + " : ");
            sb.append(
                    formatValue(areaRatio) + " "
            );
            sb.append("\n\n");
        }
        sb.append(getString(R.string.headerRight) + " : \n\n\n\n");
        /*right*/
        if (isValueSet(rightArea)) {

            // The same title resource serves both sides, so only the header above tells the sides
            // apart.
            sb.append(getString(R.string.title_p6) + " : ");
            sb.append(
                    formatValue(rightArea) + " " + areaSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rightVolume)) {

            sb.append(getString(R.string.title_p7) + " : ");
            sb.append(
                    formatValue(rightVolume) + " " + volumeSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rightForce)) {

            sb.append(getString(R.string.title_p8) + " : ");
            sb.append(
                    formatValue(rightForce) + " " + forceSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rightTime)) {

            sb.append(getString(R.string.title_p9) + " : ");
            sb.append(
                    formatValue(rightTime) + " " + timeSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rightSpeed)) {

            sb.append(getString(R.string.title_p10) + " : ");
            sb.append(
                    formatValue(rightSpeed) + " " + speedSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(rightOutputFlow)) {

            sb.append(getString(R.string.title_p11) + " : ");
            sb.append(
                    formatValue(rightOutputFlow) + " " + outputFlowSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }
        /*LEFT*/
        sb.append(getString(R.string.headerLeft) + " : \n\n\n\n");


        if (isValueSet(leftArea)) {

            sb.append(getString(R.string.title_p6) + " : ");
            sb.append(
                    formatValue(leftArea) + " " + areaSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(leftVolume)) {

            sb.append(getString(R.string.title_p7) + " : ");
            sb.append(
                    formatValue(leftVolume) + " " + volumeSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(leftForce)) {

            sb.append(getString(R.string.title_p8) + " : ");
            sb.append(
                    formatValue(leftForce) + " " + forceSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(leftTime)) {

            sb.append(getString(R.string.title_p9) + " : ");
            sb.append(
                    formatValue(leftTime) + " " + timeSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(leftSpeed)) {

            sb.append(getString(R.string.title_p10) + " : ");
            sb.append(
                    formatValue(leftSpeed) + " " + speedSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        if (isValueSet(leftOutputFlow)) {

            sb.append(getString(R.string.title_p11) + " : ");
            sb.append(
                    formatValue(leftOutputFlow) + " " + outputFlowSpinner.getSelectedItem()
            );
            sb.append("\n\n");
        }

        return sb.toString();
    }

    /**
     * Only one of fields 11 to 14 can serve as input. The first set value, in the order left p9,
     * right p9, left p10, right p10, keeps its field, and the other three are disabled. Nothing
     * changes when none is set. The order must match the -1 fallback in calcFlowRate.
     */
    final void disableDependentFields() {

        // resetValues undoes this disabling, and so does restoreEmptyFields, which enables each of
        // fields 11 to 14 whose own value is unset.
        if (isValueSet(leftTime)) {

            editTexts[12].setEnabled(false);
            editTexts[13].setEnabled(false);
            editTexts[14].setEnabled(false);

        } else if (isValueSet(rightTime)) {

            editTexts[11].setEnabled(false);
            editTexts[13].setEnabled(false);
            editTexts[14].setEnabled(false);

        } else if (isValueSet(leftSpeed)) {

            editTexts[11].setEnabled(false);
            editTexts[12].setEnabled(false);
            editTexts[14].setEnabled(false);

        } else if (isValueSet(rightSpeed)) {

            editTexts[11].setEnabled(false);
            editTexts[12].setEnabled(false);
            editTexts[13].setEnabled(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Read on every resume. When it differs from cachedUnit, resetValues rebuilds the tables
        // and clears the screen, and cachedUnit then takes the new value; for example, cachedUnit
        // 1 with a stored 2 switches to the inch tables.
        int newUnit = PreferenceUtils.getInt(getActivity(), "MainSetting", "vahed", 1);

        if (newUnit != cachedUnit) {
            resetValues();
            cachedUnit = newUnit;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Cached before resetValues reads the same preference, so the first onResume finds the two
        // equal and does not reset a second time.
        cachedUnit = PreferenceUtils.getInt(getActivity(), "MainSetting", "vahed", 1);

        pistonDiameterSpinner = view.findViewById(R.id.Spinner_main_p1);
        rodDiameterSpinner = view.findViewById(R.id.Spinner_main_p2);
        strokeSpinner = view.findViewById(R.id.Spinner_main_p3);
        pressureSpinner = view.findViewById(R.id.Spinner_main_p4);
        flowRateSpinner = view.findViewById(R.id.Spinner_main_p5);
        areaSpinner = view.findViewById(R.id.Spinner_main_p6);
        volumeSpinner = view.findViewById(R.id.Spinner_main_p7);
        forceSpinner = view.findViewById(R.id.Spinner_main_p8);
        timeSpinner = view.findViewById(R.id.Spinner_main_p9);
        speedSpinner = view.findViewById(R.id.Spinner_main_p10);
        outputFlowSpinner = view.findViewById(R.id.Spinner_main_p11);

        copyButton = view.findViewById(R.id.Button_main_copy);
        resetButton = view.findViewById(R.id.Button_main_reset);
        sendButton = view.findViewById(R.id.Button_main_send);

        copyButton.setOnClickListener(new CopyResultClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
        sendButton.setOnClickListener(new SubmitClickListener(this));

        // One slot per layoutIds entry, so both slots of a repeated id receive the same view.
        paramLayouts = new LinearLayout[layoutIds.length];

        for (int i = 0; i < paramLayouts.length; i++) {

            // Every id gets a false entry before any reader unboxes it; a repeated id just
            // overwrites false with false.
            layoutCheckedMap.put(layoutIds[i], false);

            if (layoutIds[i] != 0) {

                paramLayouts[i] = view.findViewById(layoutIds[i]);
            }
            // Layouts start hidden, which matches the false flags in the map. A slot stays null
            // when its id is 0.
            if (paramLayouts[i] != null) {
                paramLayouts[i].setVisibility(View.GONE);
            }
        }

        imageViews = new ImageView[imageIds.length];

        for (int i = 0; i < imageViews.length; i++) {

            imageViews[i] = view.findViewById(imageIds[i]);
        }

        editTexts = new EditText[editTextIds.length];

        for (int i = 0; i < editTexts.length; i++) {

            editTexts[i] = view.findViewById(editTextIds[i]);
            // Each focus listener gets the field index, the same index editTexts and
            // watchersActive use.
            editTexts[i].setOnFocusChangeListener(new FieldFocusListener(this, i));
        }

        // resetValues needs the spinners and editTexts found above. It runs before any text
        // watcher is attached, so its clearField calls reach none of them.
        resetValues();

        // One listener per spinner, while the spinners for p6 to p11 each set the unit of a left
        // and a right field row.
        pistonDiameterSpinner.setOnItemSelectedListener(new UnitSpinnerListener0(this));
        rodDiameterSpinner.setOnItemSelectedListener(new UnitSpinnerListener1(this));
        strokeSpinner.setOnItemSelectedListener(new UnitSpinnerListener2(this));
        pressureSpinner.setOnItemSelectedListener(new UnitSpinnerListener3(this));
        flowRateSpinner.setOnItemSelectedListener(new UnitSpinnerListener4(this));
        areaSpinner.setOnItemSelectedListener(new UnitSpinnerListener5And6(this));
        volumeSpinner.setOnItemSelectedListener(new UnitSpinnerListener7And8(this));
        forceSpinner.setOnItemSelectedListener(new UnitSpinnerListener9And10(this));
        timeSpinner.setOnItemSelectedListener(new UnitSpinnerListener11And12(this));
        speedSpinner.setOnItemSelectedListener(new UnitSpinnerListener13And14(this));
        outputFlowSpinner.setOnItemSelectedListener(new UnitSpinnerListener15And16(this));

        // Text watchers go only on fields 0 to 4 and 9 to 14. Fields 5 to 8 and 15 to 17 get none,
        // because they are disabled and filled by the calc methods.
        editTexts[0].addTextChangedListener(new DiameterInputWatcher0(this));
        editTexts[1].addTextChangedListener(new DiameterInputWatcher1(this));
        editTexts[2].addTextChangedListener(new InputWatcher2(this));
        editTexts[3].addTextChangedListener(new InputWatcher3(this));
        editTexts[4].addTextChangedListener(new InputWatcher4(this));
        editTexts[9].addTextChangedListener(new InputWatcher9(this));
        editTexts[10].addTextChangedListener(new InputWatcher10(this));
        editTexts[11].addTextChangedListener(new Field11TextWatcher(this));
        editTexts[12].addTextChangedListener(new Field12TextWatcher(this));
        editTexts[13].addTextChangedListener(new Field13TextWatcher(this));
        editTexts[14].addTextChangedListener(new Field14TextWatcher(this));

    }

}
