/*
 * Swaps the action bar's title for a custom view with an image and formatted title, working on the
 * static actionBar that callers assign before calling setupActionBar.
 */
package com.welvito.hydraulic.util;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvito.hydraulic.R;

public class ActionBarHelper {

	public static ActionBar actionBar;

	/**
	 * imageRes is a drawable resource for the image, and titleRes is a string resource for the
	 * title.
	 */
	public static void setupActionBar(Context context, int imageRes,
			int titleRes) {
		// With no action bar assigned, the call does nothing.
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			// The built-in title is hidden so only the custom view's title shows.
			actionBar.setDisplayShowTitleEnabled(false);
			View view = LayoutInflater.from(context).inflate(
					R.layout.actionbar, null);

			ImageView imageView = view
					.findViewById(R.id.ImageView_actionbar);
			TextView titleView = view.findViewById(R.id.TextView_actionbar);

			titleView.setText(InputUtils.formatText(context.getString(titleRes)));

			imageView.setImageResource(imageRes);
			actionBar.setCustomView(view);
		}
	}
}
