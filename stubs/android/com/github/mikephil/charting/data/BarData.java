// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** Bar data sets; with several sets, groupBars places them side by side. */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;
    private float mGroupSpace = -1f;
    private float mFromX;

    public BarData(IBarDataSet... dataSets) {
        super();
        for (IBarDataSet set : dataSets) mDataSets.add((BarDataSet) set);
    }
    public BarData(List<IBarDataSet> dataSets) {
        super();
        for (IBarDataSet set : dataSets) mDataSets.add((BarDataSet) set);
    }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }

    /** Sets of one x share the group width: group space plus (bar width + bar space) per set. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mFromX = fromX;
        mGroupSpace = groupSpace;
    }

    public boolean isGrouped() { return mGroupSpace >= 0f; }
    public float getGroupFromX() { return mFromX; }
    public float getGroupSpace() { return mGroupSpace; }
}
