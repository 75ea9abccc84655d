// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie chart. */
public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    public float getSliceSpace() { return mSliceSpace; }
    public void setSliceSpace(float space) { mSliceSpace = space; }
}
