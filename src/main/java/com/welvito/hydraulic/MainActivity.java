/*
 * Entry screen. On a fresh start it shows StartupFragment in the main frame with the action bar
 * hidden. After two seconds, ShowMainFragmentRunnable swaps in HydraulicCalcFragment and shows the
 * bar. It also records the screen density in ScreenMetrics, and its options menu opens the
 * settings, catalog and about activities.
 */
package com.welvito.hydraulic;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.welvito.hydraulic.calc.HydraulicCalcFragment;
import com.welvito.hydraulic.calc.StartupFragment;
import com.welvito.hydraulic.util.ActionBarHelper;
import com.welvito.hydraulic.util.ResultLauncher;
import com.welvito.hydraulic.util.ScreenMetrics;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Package-private so ShowMainFragmentRunnable can begin its transaction on this same manager.
     */
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar_app);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        // CatalogActivity scales its divider sizes by this value, so it is set here before the
        // menu can open that screen.
        ScreenMetrics.density = getResources().getDisplayMetrics().density;

        ActionBarHelper.actionBar = getSupportActionBar();
        ActionBarHelper.setupActionBar(MainActivity.this, R.drawable.img_actionbar_text, R.string.calculatorTitle);
        fragmentManager = getSupportFragmentManager();
        // A calculator restored after rotation keeps its values; the startup screen is not shown again.
        if (fragmentManager.findFragmentById(R.id.FrameLayout_main) instanceof HydraulicCalcFragment) {
            getSupportActionBar().show();
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.FrameLayout_main, new StartupFragment());
        transaction.commit();
        // Runs 2000 ms later on the toolbar's message queue. The runnable holds this activity and
        // can fire after the user has left, which is why it commits while allowing state loss.
        toolbar.postDelayed(new ShowMainFragmentRunnable(this), 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                ResultLauncher.launchActivity(MainActivity.this, SettingsActivity.class, 0, 0, false);
                break;
            case R.id.action_catalog:
                ResultLauncher.launchActivity(MainActivity.this, CatalogActivity.class, 0, 0, false);
                break;
            case R.id.action_aboutus:
                ResultLauncher.launchActivity(MainActivity.this, AboutUsActivity.class, 0, 0, false);
                break;
            case android.R.id.home:
                // Unlike the other cases, home continues into default, so it returns the
                // superclass result instead of true.
                ResultLauncher.goBack(this, 0, 0);
                // falls through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }

        // Reached only by the three menu cases that break, marking the item as handled.
        return true;
    }
}
