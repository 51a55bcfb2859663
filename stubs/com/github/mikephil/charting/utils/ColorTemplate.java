// Stand-in for MPAndroidChart (not served): the colour helper.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** "#rrggbb" to an opaque colour int. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return Color.rgb(r, g, b);
    }
}
