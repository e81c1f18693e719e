/*
 * Saves the unit choice when the settings radio group changes: inch stores 2 and metric stores 1,
 * under the names SettingsActivity reads back.
 */
package com.welvito.hydraulic;

import android.widget.RadioGroup;

import com.welvito.hydraulic.util.PreferenceUtils;

class UnitSettingListener implements RadioGroup.OnCheckedChangeListener {

    final SettingsActivity activity;

    UnitSettingListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id, such as -1 when the selection is cleared, leaves the stored value
        // unchanged.
        switch (checkedId) {
            case R.id.RadioButton_settings_inch:
                PreferenceUtils.setInt(activity, "MainSetting", "vahed", 2);
                break;

            case R.id.RadioButton_settings_metric:
                PreferenceUtils.setInt(activity, "MainSetting", "vahed", 1);
                break;
        }

    }
}
