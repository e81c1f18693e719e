package com.welvito.hydraulic.util;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvito.hydraulic.R;

public class ActionBarHelper {

	/**
	 * Must be assigned before setupActionBar is called. While it is null, setupActionBar does
	 * nothing.
	 */
	public static ActionBar actionBar;

	/**
	 * paramInt1 is a drawable resource for the image, and paramInt2 is a string resource for the
	 * title.
	 */
	public static void setupActionBar(Context paramContext, int paramInt1,
			int paramInt2) {
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			// The built-in title is hidden so that only the custom view shows.
			actionBar.setDisplayShowTitleEnabled(false);
			View localView1 = LayoutInflater.from(paramContext).inflate(
					R.layout.actionbar, null);

			View localView2 = localView1
					.findViewById(R.id.ImageView_actionbar);
			View localView3 = localView1.findViewById(R.id.TextView_actionbar);

			TextView localTextView = (TextView) localView3;
			String str = paramContext.getString(paramInt2);
			localTextView.setText(InputUtils.formatText(str));

			((ImageView) localView2).setImageResource(paramInt1);
			actionBar.setCustomView(localView1);
		}
	}
}
