// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** A ring of slices, each as wide as its share of the total, around a hole. */
public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private int mHoleColor = Color.TRANSPARENT;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public float getHoleRadius() { return mHoleRadius; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; invalidate(); }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.max(0f, set.getEntryForIndex(i).getValue());
        if (total <= 0f) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0f) return;
        float radius = size / 2f;
        float ring = radius * (1f - mHoleRadius / 100f);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = radius - ring / 2f;
        mBox.set(cx - r, cy - r, cx + r, cy + r);
        // The ring is drawn as stroked arcs only: hole colour, transparent circle and entry labels
        // are stored but not drawn, and there is no touch rotation, all of which the library
        // provides.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Math.max(1f, ring));
        float angle = 270f;
        float sweepTotal = 360f * mPhaseY;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweepTotal * Math.max(0f, set.getEntryForIndex(i).getValue()) / total;
            if (sweep <= 0f) continue;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mBox, angle, Math.max(0f, sweep - set.getSliceSpace()), false, mPaint);
            angle += sweep;
        }
    }
}
