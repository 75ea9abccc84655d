// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven): only the
// members the app calls, drawing plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/** A view that draws its data; [getPhaseY] is the share of the values drawn (animations). */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected boolean mHighlightPerTapEnabled = true;
    protected float mPhaseY = 1f;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; notifyDataSetChanged(); }
    public void clear() { mData = null; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }
    /**
     * Counts data sets, not entries, so data whose sets are all empty is not empty here; the
     * library checks the entry count.
     */
    public boolean isEmpty() { return mData == null || mData.getDataSetCount() == 0; }

    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    /**
     * Only stored: the stub handles no touch, so taps never highlight anything.
     */
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }
    public float getPhaseY() { return mPhaseY; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::getInterpolation);
        animator.addUpdateListener(a -> { mPhaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }
}
