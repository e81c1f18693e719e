/*
 * Click handler for the about screen's share button; each tap calls ResultLauncher.shareApp with
 * the stored activity.
 */
package com.welvito.hydraulic;

import android.view.View;

import com.welvito.hydraulic.util.ResultLauncher;

class ShareClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    ShareClickListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        ResultLauncher.shareApp(this.activity);
    }
}
