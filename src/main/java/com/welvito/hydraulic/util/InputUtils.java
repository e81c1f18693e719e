package com.welvito.hydraulic.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.welvito.hydraulic.R;

public class InputUtils {

	/**
	 * True for null and for text that is blank once trimmed.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * The text as shown on screen: trimmed.
	 */
	public static String formatText(String text) {
		return text.trim();
	}

	public static String[] normalizeAll(String[] items) {
		String[] result = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			result[i] = formatText(items[i]);
		}
		return result;
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
	}

	/**
	 * Drops trailing zeros of the fraction and a bare point: "2.500000" gives "2.5", "2.000000"
	 * gives "2". Text without a point is returned as it is.
	 */
	public static String formatNumber(String number) {
		if (number.indexOf('.') < 0) {
			return number;
		}
		return number.replaceAll("0+$", "").replaceAll("\\.$", "");
	}
}
