/*
 * Click handler for the about screen's first text image; each tap opens a fixed web address
 * through ResultLauncher.openUrl.
 */
package com.welvito.hydraulic;

import android.view.View;

import com.welvito.hydraulic.util.ResultLauncher;

class WebsiteClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    WebsiteClickListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        ResultLauncher.openUrl(activity, "http://www.company.example/");
    }
}
