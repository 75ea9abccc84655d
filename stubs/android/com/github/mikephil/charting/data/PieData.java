// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

/** A pie chart's one data set. */
public class PieData extends ChartData<PieDataSet> {
    public PieData() { super(); }
    public PieData(PieDataSet dataSet) { super(dataSet); }

    public PieDataSet getDataSet() { return mDataSets.isEmpty() ? null : mDataSets.get(0); }
}
