/*
 * Holds one TextView reference in a public field for callers to set.
 */
package com.welvito.hydraulic.holder;

import android.widget.TextView;

public class TextHolder {
	public TextView label;
}
