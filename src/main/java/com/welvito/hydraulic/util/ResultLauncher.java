/*
 * Wraps the Intents the app sends: moving between its own activities with a chosen enter and exit
 * animation, and handing a link, an email text or a share text to other apps. Each method is
 * static and keeps no state; the email and share calls go through a chooser titled with the app
 * name.
 */
package com.welvito.hydraulic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvito.hydraulic.R;

/**
 * Starts screens and the outside apps (browser, mail, share targets) the app hands work to.
 */
public class ResultLauncher {

	public static void launchActivity(Activity activity, Class<?> target, int enterAnim, int exitAnim,
			boolean finish) {
		activity.startActivity(new Intent(activity, target));
		// The transition override only takes effect right after startActivity or finish, so it
		// stays directly after the start and before the optional finish.
		activity.overridePendingTransition(enterAnim, exitAnim);
		if (finish) {
			activity.finish();
		}
	}

	public static void goBack(Activity activity, int enterAnim, int exitAnim) {
		activity.finish();
		activity.overridePendingTransition(enterAnim, exitAnim);
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void sendEmail(Activity activity, String text, String address) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}

	public static void shareApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
				+ "\nhttp://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}
}
