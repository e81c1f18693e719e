package com.welvito.hydraulic;

import android.support.v4.app.FragmentTransaction;

import com.welvito.hydraulic.calc.HydraulicCalcFragment;

/**
 * Posted by MainActivity 2000 ms after start. It replaces the startup fragment with the calculator
 * using fades, then shows the hidden bar.
 */
class ShowMainFragmentRunnable implements Runnable {

    final MainActivity activity;

    ShowMainFragmentRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_fadein, R.anim.out_fadeout);
        transaction.replace(R.id.FrameLayout_main, new HydraulicCalcFragment());
        // The user may have left during the startup screen, so the state may already be saved.
        transaction.commitAllowingStateLoss();
        activity.getSupportActionBar().show();
    }
}
