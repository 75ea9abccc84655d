// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.components;

/** A line across the chart at one axis value. */
public class LimitLine extends ComponentBase {
    private final float mLimit;
    private int mLineColor = 0xFFED5B5B;

    public LimitLine(float limit) { mLimit = limit; }

    public float getLimit() { return mLimit; }
    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }
}
