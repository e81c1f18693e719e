/*
 * Robolectric tests of the calculator fragment, driven through fields 0 to 17, which are reached
 * by index via editTexts. Each test types into a field, advances the main looper briefly, then
 * checks the derived fields and which fields are locked. A value the calculator fills in is
 * disabled, and clearing an entry clears what came from it and unlocks it. The worked numbers
 * start from a 100 mm piston, a 50 mm rod and a 200 mm stroke.
 */
package com.welvito.hydraulic.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.welvito.hydraulic.MainActivity;
import com.welvito.hydraulic.R;
import com.welvito.hydraulic.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HydraulicCalcFragment calculator;

    @Before
    public void startCalculator() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(2500);
        calculator = (HydraulicCalcFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.FrameLayout_main);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private EditText field(int index) {
        return calculator.editTexts[index];
    }

    private void type(int index, String text) {
        field(index).setText(text);
        // Advancing the main looper 10 ms after each edit lets any work queued by the change run
        // before the next step or check.
        idle(10);
    }

    private String text(int index) {
        return field(index).getText().toString();
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle(10);
    }

    private void typeCylinder() {
        type(0, "100");
        type(1, "50");
        type(2, "200");
    }

    @Test
    public void diametersGiveAreasAndRatio() {
        type(0, "100");
        type(1, "50");
        // A 100 mm piston gives π·10²/4 = 78.539816 cm²; with a 50 mm rod the ring is π·(10² −
        // 5²)/4 = 58.904862; field 17 is their ratio, 78.539816 / 58.904862 = 1.333333.
        assertEquals("78.539816", text(6));
        assertEquals("58.904862", text(5));
        assertEquals("1.333333", text(17));
    }

    @Test
    public void rotationKeepsTheCalculatorAndItsValues() {
        typeCylinder();
        // recreate() destroys and rebuilds the activity as a configuration change does; typed and
        // derived values must come back, and new typing must still recalculate.
        controller.recreate();
        idle(10);
        activity = controller.get();
        calculator = (HydraulicCalcFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.FrameLayout_main);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("100", text(0));
        assertEquals("1.570796", text(8));
        type(3, "100");
        assertEquals("8008.70507", text(10));
    }

    @Test
    public void rodNotSmallerThanPistonIsRefused() {
        type(0, "50");
        type(1, "60");
        // A 60 mm rod in a 50 mm piston is refused with a toast, and both diameters and the area
        // they gave are cleared.
        assertEquals(activity.getString(R.string.errorDiameter), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(0));
        assertEquals("", text(1));
        assertEquals("", text(6));
    }

    @Test
    public void strokeGivesVolumes() {
        typeCylinder();
        // The 200 mm stroke is 20 cm, so 78.539816 × 20 = 1570.796 cm³ shows as 1.570796, and
        // 58.904862 × 20 gives 1.178097.
        assertEquals("1.570796", text(8));
        assertEquals("1.178097", text(7));
    }

    @Test
    public void pressureGivesForces() {
        typeCylinder();
        type(3, "100");
        assertEquals("8008.70507", text(10));
        // Both forces are computed, keep the area ratio (8008.70507 / 6006.52880 = 1.333333) and
        // so are locked.
        assertEquals("6006.52880", text(9));
        assertFalse(field(9).isEnabled());
        assertFalse(field(10).isEnabled());
    }

    @Test
    public void forceGivesPressure() {
        type(0, "100");
        type(1, "50");
        type(9, "1000");
        // A force in field 9 fixes and locks the pressure; the other force follows by the ratio,
        // 1000 × 1.333333 = 1333.33333.
        assertEquals("16.648551", text(3));
        assertFalse(field(3).isEnabled());
        assertEquals("1333.33333", text(10));
    }

    @Test
    public void flowGivesTimesSpeedsAndOutputs() {
        typeCylinder();
        type(4, "20");
        // Times are 60 × volume / flow: 60 × 1.570796 / 20 = 4.712389 and 60 × 1.178097 / 20 =
        // 3.534292; speeds are stroke over time, 0.2 / 4.712389 = 0.042441 and 0.2 / 3.534292 =
        // 0.056588; fields 15 and 16 are 20 × 1.333333 and 20 / 1.333333.
        assertEquals("4.712389", text(12));
        assertEquals("3.534292", text(11));
        assertEquals("0.042441", text(14));
        assertEquals("0.056588", text(13));
        assertEquals("26.666667", text(15));
        assertEquals("15", text(16));
        assertEquals("26.666667", ((EditText) activity.findViewById(R.id.EditText_main_p11_l)).getText().toString());
        for (int i = 11; i <= 14; i++) {
            assertFalse(field(i).isEnabled());
        }
    }

    @Test
    public void timeGivesFlow() {
        typeCylinder();
        type(11, "3");
        // A time works backwards to the flow: 60 × 1.178097 / 3 = 23.561945, which locks field 4;
        // then 60 × 1.570796 / 23.561945 = 4, and speeds 0.2 / 3 = 0.066667 and 0.2 / 4 = 0.05.
        assertEquals("23.561945", text(4));
        assertFalse(field(4).isEnabled());
        assertEquals("4", text(12));
        assertEquals("0.066667", text(13));
        assertEquals("0.05", text(14));
        assertEquals("31.415927", text(15));
        assertEquals("17.671459", text(16));
    }

    @Test
    public void onlyOneOfTimesAndSpeedsStaysEditable() {
        typeCylinder();
        type(14, "0.05");
        assertEquals("23.561945", text(4));
        assertTrue(field(14).isEnabled());
        for (int i = 11; i <= 13; i++) {
            assertFalse(field(i).isEnabled());
        }
        // Clearing it drops what it derived and frees the flow and the other three again.
        type(14, "");
        assertEquals("", text(4));
        assertEquals("", text(11));
        assertTrue(field(4).isEnabled());
        for (int i = 11; i <= 14; i++) {
            assertTrue(field(i).isEnabled());
        }
    }

    @Test
    public void unitSwitchConvertsTheField() {
        type(0, "100");
        select(R.id.Spinner_main_p1, 1);
        // Position 1 of the diameter spinner turns 100 into 10; position 1 of the area spinner
        // divides by 10000, giving 0.007854 at six places.
        assertEquals("10", text(0));
        type(1, "50");
        // 10 cm and 50 mm: the areas are the same as with 100 mm and 50 mm.
        assertEquals("78.539816", text(6));
        select(R.id.Spinner_main_p6, 1);
        assertEquals("0.007854", text(6));
    }

    @Test
    public void inchSettingRebuildsTheCalculator() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((RadioButton) settings.findViewById(R.id.RadioButton_settings_inch)).performClick();
        // The settings activity stores inch; pausing and resuming the main activity must rebuild
        // the unit lists, leaving pressure with one item and diameters in inches, where 4 and 2
        // give π·4²/4 = 12.566371.
        controller.pause().resume();
        idle(10);

        Spinner pressure = activity.findViewById(R.id.Spinner_main_p4);
        assertEquals(1, pressure.getCount());
        assertEquals("psi", pressure.getItemAtPosition(0));
        assertEquals("in", ((Spinner) activity.findViewById(R.id.Spinner_main_p1)).getSelectedItem());
        type(0, "4");
        type(1, "2");
        assertEquals("12.566371", text(6));
    }

    @Test
    public void focusOpensOnePanelAndShowsItsSide() {
        View p1 = activity.findViewById(R.id.LinearLayout_image_p1);
        View p8 = activity.findViewById(R.id.LinearLayout_image_p8);
        ImageView forceImage = activity.findViewById(R.id.ImageView_p8);
        assertEquals(View.GONE, p1.getVisibility());

        // Focusing a field shows its group's image panel and hides the one shown before; fields 9
        // and 10 share panel 8 but pick a left or right image.
        field(0).requestFocus();
        idle(1000);
        assertEquals(View.VISIBLE, p1.getVisibility());

        field(9).requestFocus();
        idle(1000);
        assertEquals(View.VISIBLE, p8.getVisibility());
        assertEquals(View.GONE, p1.getVisibility());
        assertEquals(R.drawable.img_p8_niro_l, shadowOf(forceImage.getDrawable()).getCreatedFromResId());

        field(10).requestFocus();
        idle(1000);
        assertEquals(View.VISIBLE, p8.getVisibility());
        assertEquals(R.drawable.img_p8_niro_r, shadowOf(forceImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resetClearsEverything() {
        typeCylinder();
        type(3, "100");
        type(4, "20");
        activity.findViewById(R.id.Button_main_reset).performClick();
        idle(10);
        for (int i = 0; i < 18; i++) {
            assertEquals("", text(i));
            // Only the entry fields, 0 to 4 and 9 to 14, are enabled again after reset.
            assertEquals(i < 5 || (i >= 9 && i <= 14), field(i).isEnabled());
        }
        assertEquals("", calculator.buildReport());
    }

    @Test
    public void copyPutsTheReportOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.Button_main_copy).performClick();
        // With nothing entered, copy shows the enter-all toast and leaves the clipboard alone; one
        // diameter is already enough for a report.
        assertEquals(activity.getString(R.string.alertEnterAll), ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());

        type(0, "100");
        activity.findViewById(R.id.Button_main_copy).performClick();
        assertEquals(activity.getString(R.string.alertCopyClipBoard), ShadowToast.getTextOfLatestToast());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(calculator.buildReport(), copied);
        assertTrue(copied.contains("Piston diameter : 100 mm"));
        assertTrue(copied.contains("Area : 78.539816 cm²"));
    }

    @Test
    public void sendStartsTheEmailChooser() {
        activity.findViewById(R.id.Button_main_send).performClick();
        assertEquals(activity.getString(R.string.alertEnterAll), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(0, "100");
        activity.findViewById(R.id.Button_main_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(calculator.buildReport(), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearingADiameterClearsWhatDerivesFromIt() {
        typeCylinder();
        type(3, "100");
        // Clearing the piston diameter clears the areas, volumes, forces and ratio, keeps the
        // typed pressure and unlocks both force fields.
        type(0, "");
        for (int i : new int[]{5, 6, 7, 8, 9, 10, 17}) {
            assertEquals("", text(i));
        }
        assertEquals("100", text(3));
        assertTrue(field(9).isEnabled());
        assertTrue(field(10).isEnabled());
    }

    @Test
    public void clearingAForceFreesThePressure() {
        type(0, "100");
        type(1, "50");
        type(10, "1000");
        assertFalse(field(3).isEnabled());
        // Clearing the force that fixed the pressure clears the pressure and the other force, and
        // the pressure field is editable again.
        type(10, "");
        assertEquals("", text(3));
        assertEquals("", text(9));
        assertTrue(field(3).isEnabled());
    }
}
