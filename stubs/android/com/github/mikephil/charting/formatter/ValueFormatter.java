// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
    public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }
    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value, axis); }
}
