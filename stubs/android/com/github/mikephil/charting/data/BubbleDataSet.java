// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bubbles. */
public class BubbleDataSet extends DataSet<BubbleEntry> {
    public BubbleDataSet(List<BubbleEntry> entries, String label) { super(entries, label); }
}
