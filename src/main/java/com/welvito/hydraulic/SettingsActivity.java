/*
 * Settings screen with one radio group for the unit system. It reads an integer from
 * PreferenceUtils under "MainSetting" and "vahed", with 1 as the default. It checks the metric
 * button for 1 and the inch button otherwise, then attaches UnitSettingListener to write changes
 * back.
 */
package com.welvito.hydraulic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.welvito.hydraulic.util.ActionBarHelper;
import com.welvito.hydraulic.util.PreferenceUtils;
import com.welvito.hydraulic.util.ResultLauncher;

public class SettingsActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RadioGroup unitGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar_app);
        unitGroup = findViewById(R.id.RadioGroup_settings);
        setSupportActionBar(toolbar);
        ActionBarHelper.actionBar = getSupportActionBar();
        ActionBarHelper.setupActionBar(SettingsActivity.this, R.drawable.img_actionbar_logo, R.string.action_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int setting = PreferenceUtils.getInt(this, "MainSetting", "vahed", 1);
        // Any value other than 1, such as the 2 stored by the inch choice, selects the inch
        // button.
        if (setting == 1)
            unitGroup.check(R.id.RadioButton_settings_metric);
        else
            unitGroup.check(R.id.RadioButton_settings_inch);
        // Attached after the initial check, so restoring the saved choice does not fire the
        // listener and rewrite the preference.
        unitGroup.setOnCheckedChangeListener(new UnitSettingListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ResultLauncher.goBack(this, 0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
