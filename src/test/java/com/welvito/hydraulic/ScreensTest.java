/*
 * Robolectric tests of the settings, catalog and about screens. Each is reached by open(), which
 * clicks the calculator's menu and replays the Intent MainActivity started. The tests check that
 * the unit choice is stored and restored, that catalog rows match the title and link arrays in
 * order, that the about buttons and images start the expected Intents, and that the Up item
 * finishes each screen.
 */
package com.welvito.hydraulic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opens a screen from the calculator's menu, as a user would. */
    private static <T extends Activity> T open(Class<T> screen, int menuItem) {
        // Waiting out the 2000 ms startup screen means the menu click lands on the calculator, as
        // a user would see it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int storedUnit(Context context) {
        // Reads the stored unit straight from the preferences file; the radio clicks below show
        // that 1 is metric and 2 is inch, and 1 is also the result when nothing is stored.
        return context.getSharedPreferences("MainSetting", Context.MODE_PRIVATE).getInt("vahed", 1);
    }

    @Test
    public void settingsShowAndStoreTheUnitSystem() {
        SettingsActivity settings = open(SettingsActivity.class, R.id.action_settings);
        RadioGroup group = settings.findViewById(R.id.RadioGroup_settings);
        assertEquals(R.id.RadioButton_settings_metric, group.getCheckedRadioButtonId());

        settings.findViewById(R.id.RadioButton_settings_inch).performClick();
        assertEquals(2, storedUnit(settings));
        settings.findViewById(R.id.RadioButton_settings_metric).performClick();
        assertEquals(1, storedUnit(settings));
    }

    @Test
    public void storedInchIsCheckedOnTheNextStart() {
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        first.findViewById(R.id.RadioButton_settings_inch).performClick();
        // The second instance is built from scratch, so its checked inch button shows that the
        // click was persisted, not only kept in the view.
        SettingsActivity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.RadioButton_settings_inch,
                ((RadioGroup) next.findViewById(R.id.RadioGroup_settings)).getCheckedRadioButtonId());
    }

    @Test
    public void catalogListsTitlesAndOpensTheirLinks() {
        CatalogActivity catalog = open(CatalogActivity.class, R.id.action_catalog);
        String[] titles = catalog.getResources().getStringArray(R.array.catalogTitles);
        String[] links = catalog.getResources().getStringArray(R.array.catalogLinks);
        RecyclerView list = catalog.findViewById(R.id.RecyclerView_catalog);
        assertEquals(titles.length, list.getChildCount());
        // The gap is 4 dp in pixels; at density 2.0 that is 8, so the first row has 8 above and 8
        // below, and each later row has 0 above and 8 below, which keeps the gap between rows from
        // doubling.
        int gap = (int) (4 * catalog.getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(titles[i], row.getText().toString());
            assertEquals(i == 0 ? gap : 0, list.getLayoutManager().getTopDecorationHeight(row));
            assertEquals(gap, list.getLayoutManager().getBottomDecorationHeight(row));

            // A row click must start a VIEW Intent for the link at the same index as its title.
            row.performClick();
            Intent view = shadowOf(catalog).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
    }

    @Test
    public void aboutButtonsAndImagesStartTheirIntents() {
        AboutUsActivity about = open(AboutUsActivity.class, R.id.action_aboutus);

        about.findViewById(R.id.Button_aboutus_email).performClick();
        // The email button starts a chooser, so the mail Intent is taken from the chooser's
        // EXTRA_INTENT.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:info@company.example", email.getDataString());

        about.findViewById(R.id.Button_aboutus_share).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(about.getString(R.string.app_name)));

        about.findViewById(R.id.ImageView_aboutus_text1).performClick();
        assertEquals("http://www.company.example/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ImageView_aboutus_text2).performClick();
        assertEquals("http://partner.example/", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void upFinishesEachScreen() {
        Activity[] screens = {
                open(SettingsActivity.class, R.id.action_settings),
                open(CatalogActivity.class, R.id.action_catalog),
                open(AboutUsActivity.class, R.id.action_aboutus)};
        for (Activity screen : screens) {
            // android.R.id.home is the Up arrow; each screen must finish itself when it is
            // clicked.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
