/*
 * Shows the static fragment_startup layout and holds no state or listeners.
 */
package com.welvito.hydraulic.calc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvito.hydraulic.R;

/**
 * Startup fragment.
 */
public class StartupFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState){

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_startup, container, false);
    }

}
