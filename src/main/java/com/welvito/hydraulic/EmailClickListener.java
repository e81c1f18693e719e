/*
 * Click handler for the about screen's email button; each tap passes the stored AboutUsActivity
 * and a fixed recipient to ResultLauncher.sendEmail.
 */
package com.welvito.hydraulic;

import android.view.View;

import com.welvito.hydraulic.util.ResultLauncher;

class EmailClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    EmailClickListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        ResultLauncher.sendEmail(this.activity, "", "info@company.example");
    }
}
