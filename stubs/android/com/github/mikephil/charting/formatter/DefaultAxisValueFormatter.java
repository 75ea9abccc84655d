// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Labels with the given number of decimal digits. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat;

    public DefaultAxisValueFormatter(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) { if (i == 0) b.append("."); b.append("0"); }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) { return mFormat.format(value); }
}
