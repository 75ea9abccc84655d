/*
 * Shows a WeatherData in the widget_weather layout: its day goes straight into a text view, and
 * its icon and estimated sun time go to BindAdaptersKt helpers for the icon and time views.
 * setData stores the object, sets bit 0x1 and requests a rebind. executeBindings takes the bits
 * under the lock. On the data bit or the invalidate-all bit 0x2, it reads the three fields and
 * writes day, icon and time together. The pie chart is only located, never written here.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetWeatherBindingImpl extends WidgetWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The chart is placed by id into slot 4 of the five-slot array; slots 0 to 3 hold the
        // root, time, icon and day.
        sViewsWithIds.put(com.quatefen.solarapp.android.R.id.chart, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetWeatherBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.day.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in the 0x3 mask, so the first pass writes day, icon and time before
                // any setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the data id returns false and leaves the binding as is.
        if (9 == variableId) {
            setData((com.quatefen.solarapp.android.widget.WeatherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quatefen.solarapp.android.widget.WeatherData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setData during this pass set its bit again for a later
            // pass.
            mDirtyFlags = 0;
        }
        final com.quatefen.solarapp.android.widget.WeatherData data = mData;
        double dataEstimatedSunTimeAmount = 0;
        java.lang.String dataDay = null;
        int dataIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, day stays null and the icon id and sun time stay 0, and these
                // defaults are still passed to the views.
                if (data != null) {
                    // read data.estimatedSunTimeAmount
                    dataEstimatedSunTimeAmount = data.getEstimatedSunTimeAmount();
                    // read data.day
                    dataDay = data.getDay();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, dataDay);
            // The icon is an int handed to a project helper, unlike the day text, which goes
            // through the library's text adapter.
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setImageViewResource(this.icon, dataIcon);
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setTime(this.time, dataEstimatedSunTimeAmount);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
