// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bubble data sets. */
public class BubbleData extends ChartData<BubbleDataSet> {
    public BubbleData() { super(); }
    public BubbleData(BubbleDataSet... dataSets) { super(dataSets); }
    public BubbleData(List<BubbleDataSet> dataSets) { super(dataSets); }
}
