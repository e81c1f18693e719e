/*
 * A Button that takes its typeface from a font name given in XML or the theme, loaded via
 * FontLoader, and then runs its XML text through InputUtils.formatText.
 */
package com.welvito.hydraulic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.welvito.hydraulic.R;
import com.welvito.hydraulic.util.FontLoader;
import com.welvito.hydraulic.util.InputUtils;
import com.welvito.hydraulic.Styleables;

/**
 * Button with a custom Font loaded via {@link FontLoader}
 *
 */
public class TypefacedButton extends Button {

    private String fontName = "";

    public TypefacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttribute(context, attrs, R.attr.font);
        setText(InputUtils.formatText(getText().toString()));

    }


    /**
     * Reads index 0 of Styleables.TextView, falling back to the theme's R.attr.font style;
     * getString yields null when neither sets a value, replacing the empty default.
     */
    private void applyFontAttribute(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, Styleables.TextView, defStyle, 0);

        try {
            fontName = ta.getString(0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            ta.recycle();
        }
        applyTypeface(context, fontName);
    }

    private void applyTypeface(Context context, String fontName) {
        final Typeface tf = FontLoader.getTypeface(context, fontName);
        setTypeface(tf);
    }


}
