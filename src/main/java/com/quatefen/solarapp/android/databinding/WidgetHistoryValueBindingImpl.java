/*
 * Fills a history value row from a HistoryValueData. setData, or setVariable with id 9, stores the
 * object, ORs in dirty bit 0x1 and requests a rebind. executeBindings later copies percent, unit
 * and value into the three text views. invalidateAll instead assigns bit 0x2, which also passes
 * the 0x3 mask, so the text is written on the first pass even with no data. The flags are swapped
 * out under the instance lock at the start of each pass, so updates made during a pass schedule
 * another one.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

import common.model.history.HistoryValueData;

public class WidgetHistoryValueBindingImpl extends WidgetHistoryValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // label and value_holder only need id lookups, at slots 4 and 5. Slots 1 to 3 hold value,
        // unit and percentage, found by their binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.value_holder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetHistoryValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetHistoryValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is label, percentage, unit, value, holder, so the slots are passed as
        // 4, 3, 2, 1, 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views located by tag have their tags cleared; label and the holder were found by
        // id.
        this.mboundView0.setTag(null);
        this.percentage.setTag(null);
        this.unit.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. A pending 0x1 is absorbed, since 0x2 alone
                // already satisfies the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction and after any setter, until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "data" variable
        if (9 == variableId) {
            setData((HistoryValueData) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable HistoryValueData Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 is kept: 0x2 | 0x1 gives 0x3, still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 matches the id setVariable accepts.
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
            // The flags are copied and cleared in one locked step, so a setData during this pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        HistoryValueData data = mData;
        java.lang.String dataPercent = null;
        java.lang.String dataUnit = null;
        java.lang.String dataValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all three strings stay null and are still passed to setText.
                if (data != null) {
                    // read data.percent
                    dataPercent = data.getPercent();
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.value
                    dataValue = data.getValue();
                }
        }
        // All three setText calls share one mask because each text depends only on data.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentage, dataPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
