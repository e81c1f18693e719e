package com.welvito.hydraulic;

/**
 * Attribute sets read by the Typefaced views. Entry 0 of TextView is the font name.
 */
public final class Styleables {
    public static final int[] TextView = new int[]{R.attr.font};
}
