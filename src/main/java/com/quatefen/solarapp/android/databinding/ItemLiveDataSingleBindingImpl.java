/*
 * Writes a LabelValue's label and value into the two text views of item_live_data_single. setData
 * stores the pair and raises dirty bit 0x1, and invalidateAll sets the mask to 0x2.
 * executeBindings copies and clears the mask under the lock, then writes both texts when either
 * bit is set. No view is looked up by id, so both static tables are null. setVariable handles only
 * the data id.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLiveDataSingleBindingImpl extends ItemLiveDataSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings finds all three views, root, label and value, without
        // an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLiveDataSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the label and 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveDataSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes label and slot 2 value. Swapping them would put each string in the
        // other's view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the three views once they have been located; setRootTag then records
        // this binding on the root.
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the first pass writes both texts even without data.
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
        // 9 is the id of the "data" variable
        if (9 == variableId) {
            setData((com.quatefen.solarapp.android.helper.LabelValue) variable);
        }
        else {
            // Any other id returns false and leaves mData unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quatefen.solarapp.android.helper.LabelValue Data) {
        // The field is set before the flag, so the scheduled pass reads this pair. Property 9
        // listeners are notified before the rebind request.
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
            // Zeroing the mask under the lock means a setData that arrives during this pass
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so label and value come from the same pair.
        com.quatefen.solarapp.android.helper.LabelValue data = mData;
        java.lang.String dataLabel = null;
        java.lang.String dataValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves both strings null, so a reused row shows neither the previous
                // item's label nor its value.
                if (data != null) {
                    // read data.label
                    dataLabel = data.getLabel();
                    // read data.value
                    dataValue = data.getValue();
                }
        }
        // Both texts are rewritten whenever either bit was set, keeping label and value from the
        // same LabelValue.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
