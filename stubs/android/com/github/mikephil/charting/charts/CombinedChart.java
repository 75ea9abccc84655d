// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Bars (stacked or grouped), lines and bubbles over an x axis and two y axes. Drawn plainly:
 * axis labels, bars as rectangles, lines as paths, bubbles as their icons.
 */
public class CombinedChart extends Chart<CombinedData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float mExtraBottomOffset, mExtraLeftOffset;
    /**
     * Only stored: the stub handles no touch, so it never drags or zooms as the library does.
     */
    private boolean mDoubleTapToZoomEnabled = true, mDragEnabled = true, mPinchZoom, mScaleEnabled = true;
    private String mNoDataText = "No chart data available.";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public float getExtraLeftOffset() { return mExtraLeftOffset; }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = offset; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleEnabled; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataPaint.setColor(color); }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, left = 0f, right = 0f;
            List<LegendEntry> entries = new ArrayList<>();
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                }
                if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) right = Math.max(right, set.getYMax());
                else left = Math.max(left, set.getYMax());
                String[] stack = set instanceof BarDataSet ? ((BarDataSet) set).getStackLabels() : new String[0];
                if (stack.length > 0) {
                    for (int i = 0; i < stack.length; i++) entries.add(new LegendEntry(stack[i], mLegend.getForm(), set.getColor(i)));
                } else if (!TextUtils.isEmpty(set.getLabel())) {
                    entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), set.getColor()));
                }
            }
            if (xMin > xMax) { xMin = 0f; xMax = 1f; }
            mXAxis.computeEntries(xMin, xMax);
            // Y axes run from 0 to the largest y with no extra space; the library spans the data's
            // own minimum to maximum and adds ten percent space at each end.
            mAxisLeft.computeEntries(0f, left);
            mAxisRight.computeEntries(0f, right);
            mLegend.computeEntries(entries);
        }
        invalidate();
    }

    private float x(float value, float left, float width) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return left + (range <= 0f ? 0f : (value - mXAxis.getAxisMinimum()) / range * width);
    }

    private float y(float value, YAxis axis, float bottom, float height) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return bottom - (range <= 0f ? 0f : (value - axis.getAxisMinimum()) / range * height * mPhaseY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            mNoDataPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            return;
        }
        float text = mXAxis.getTextSize();
        float left = getPaddingLeft() + mExtraLeftOffset + (mAxisLeft.isEnabled() ? text * 3 : 0f);
        float right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? text * 3 : 0f);
        // Room is kept for a legend, yet neither legend nor description is drawn, unlike in the
        // library.
        float top = getPaddingTop() + (mLegend.isEnabled() ? mLegend.getTextSize() * 2 : 0f);
        float bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset - text * 2;
        float width = right - left, height = bottom - top;
        if (width <= 0f || height <= 0f) return;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(text);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float v = mXAxis.mEntries[i];
                // X labels always go under the plot, whatever the position; the library honours
                // it, with TOP as its default.
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), x(v, left, width), bottom + text * 1.5f, mPaint);
            }
        }
        for (YAxis axis : new YAxis[] { mAxisLeft, mAxisRight }) {
            if (!axis.isEnabled()) continue;
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(axis.getTextSize());
            mPaint.setTextAlign(axis == mAxisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float lx = axis == mAxisLeft ? left - 4f : right + 4f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                float v = axis.mEntries[i];
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), lx, y(v, axis, bottom, height), mPaint);
            }
        }
        // Only x-axis limit lines appear, unlabelled; grid lines, axis lines and y-axis limit
        // lines, which the library draws, are skipped.
        for (LimitLine line : mXAxis.getLimitLines()) {
            mPaint.setColor(line.getLineColor());
            float lx = x(line.getLimit(), left, width);
            canvas.drawLine(lx, top, lx, bottom, mPaint);
        }

        BarData bars = mData.getBarData();
        if (bars != null) {
            int sets = bars.getDataSetCount();
            for (int s = 0; s < sets; s++) {
                BarDataSet set = bars.getDataSetByIndex(s);
                YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
                // Groups are offset here by set index times bar width, ignoring the group and bar
                // spaces; the library's groupBars moves the entries' x values instead.
                float shift = bars.isGrouped() ? (s - (sets - 1) / 2f) * bars.getBarWidth() : 0f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float cx = e.getX() + shift;
                    float x0 = x(cx - bars.getBarWidth() / 2f, left, width), x1 = x(cx + bars.getBarWidth() / 2f, left, width);
                    float[] parts = e.isStacked() ? e.getYVals() : new float[] { e.getY() };
                    float base = 0f;
                    for (int p = 0; p < parts.length; p++) {
                        mPaint.setColor(set.getColor(p));
                        canvas.drawRect(x0, y(base + parts[p], axis, bottom, height), x1, y(base, axis, bottom, height), mPaint);
                        base += parts[p];
                    }
                }
            }
        }
        if (mData.getLineData() != null) {
            for (LineDataSet set : mData.getLineData().getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = x(e.getX(), left, width), py = y(e.getY(), axis, bottom, height);
                    if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
                }
                mPaint.setColor(set.getColor());
                // Filled sets are painted solid with no outline; the library draws the line over a
                // translucent fill.
                if (set.isDrawFilledEnabled()) {
                    path.lineTo(x(set.getEntryForIndex(set.getEntryCount() - 1).getX(), left, width), bottom);
                    path.lineTo(x(set.getEntryForIndex(0).getX(), left, width), bottom);
                    path.close();
                    mPaint.setStyle(Paint.Style.FILL);
                } else {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(Math.max(1f, set.getLineWidth()));
                }
                canvas.drawPath(path, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
        }
        if (mData.getBubbleData() != null) {
            for (BubbleDataSet set : mData.getBubbleData().getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BubbleEntry e = set.getEntryForIndex(i);
                    Drawable icon = e.getIcon();
                    if (icon == null) continue;
                    // Bubbles show only their icons, with size as the pixel radius and always on
                    // the left axis; the library draws circles scaled to the data.
                    int cx = (int) x(e.getX(), left, width), cy = (int) y(e.getY(), mAxisLeft, bottom, height), r = (int) e.getSize();
                    icon.setBounds(cx - r, cy - r, cx + r, cy + r);
                    icon.draw(canvas);
                }
            }
        }
    }
}
