/*
 * Click handler for the about screen's second text image; each tap opens a fixed web address
 * through ResultLauncher.openUrl.
 */
package com.welvito.hydraulic;

import android.view.View;

import com.welvito.hydraulic.util.ResultLauncher;

class SecondWebsiteClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    SecondWebsiteClickListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        ResultLauncher.openUrl(activity, "http://partner.example/");
    }

}
