/*
 * Renders a PercentData into the widget_percent layout: its percent as text, its text as a string
 * resource, and its color on two text views. setData stores the object, sets bit 0x1 and requests
 * a rebind. executeBindings takes the bits under the lock. On the data bit or the invalidate-all
 * bit 0x2, it reads the three fields, converts them and writes every bound view at once. The
 * number and value views are only located for callers.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetPercentBindingImpl extends WidgetPercentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids go into slots 4 and 5 of the six-slot array; slots 0 to 3 hold the
        // root, percentValue, the second text view and text.
        sViewsWithIds.put(com.quatefen.solarapp.android.R.id.number, 4);
        sViewsWithIds.put(com.quatefen.solarapp.android.R.id.value, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WidgetPercentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetPercentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // mboundView2 has no public field, yet executeBindings sets its text color along with
        // percentValue.
        this.mboundView2.setTag(null);
        this.percentValue.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass writes all views even before
                // setData.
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
        // Only the data id is accepted; any other id returns false.
        if (9 == variableId) {
            setData((com.quatefen.solarapp.android.widget.PercentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quatefen.solarapp.android.widget.PercentData Data) {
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
            // Clearing inside the lock means a setData during this pass leaves its bit set for
            // another pass.
            mDirtyFlags = 0;
        }
        com.quatefen.solarapp.android.widget.PercentData data = mData;
        int dataPercent = 0;
        java.lang.String stringValueOfDataPercent = null;
        int dataColor = 0;
        int dataText = 0;
        int colorGetColorDataColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three ints stay 0. A percent of 42 becomes the text "42"
                // below, while 0 gives "0".
                if (data != null) {
                    // read data.percent
                    dataPercent = data.getPercent();
                    // read data.text
                    dataText = data.getText();
                    // read data.color
                    dataColor = data.getColor();
                }


                // read String.valueOf(data.percent)
                stringValueOfDataPercent = String.valueOf(dataPercent);
            // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), data.color)
            colorGetColorDataColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), dataColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One color, resolved by ContextCompat against the root view's context, tints both
            // mboundView2 and percentValue.
            this.mboundView2.setTextColor(colorGetColorDataColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentValue, stringValueOfDataPercent);
            this.percentValue.setTextColor(colorGetColorDataColor);
            // dataText is an int, so this picks the TextView overload that loads a string resource
            // by id.
            this.text.setText(dataText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
