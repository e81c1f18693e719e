/*
 * Robolectric tests of MainActivity's startup and menu. The startup fragment holds the main frame
 * with the action bar hidden until 2000 ms of main-looper time pass, and then the calculator
 * fragment replaces it. The swap must also work when the activity is stopped with saved state
 * while that timer runs. Each menu item must start its own activity.
 */
package com.welvito.hydraulic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.welvito.hydraulic.calc.HydraulicCalcFragment;
import com.welvito.hydraulic.calc.StartupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startupScreenGivesWayToTheCalculator() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_main) instanceof StartupFragment);
        assertFalse(activity.getSupportActionBar().isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_main) instanceof HydraulicCalcFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void leavingDuringTheStartupScreenDoesNotCrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // State is saved and the activity stopped before the 2000 ms run out, so the fragment swap
        // comes due while the activity is stopped; any exception fails the test, and the
        // calculator must be in place after the restart.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.restart().start().resume();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.FrameLayout_main) instanceof HydraulicCalcFragment);
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The arrays pair by index: menu item i must start screens[i].
        Class<?>[] screens = {SettingsActivity.class, CatalogActivity.class, AboutUsActivity.class};
        int[] items = {R.id.action_settings, R.id.action_catalog, R.id.action_aboutus};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening a screen from the menu must leave the main activity running.
        assertFalse(activity.isFinishing());
    }
}
