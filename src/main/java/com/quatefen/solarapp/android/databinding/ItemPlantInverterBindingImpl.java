/*
 * Shows one PlantInverter in an item_plant_inverter row. setData stores it and raises bit 0x1.
 * executeBindings first takes and clears the flags under the lock, then writes the inverter's
 * name, daily yield and overall yield into the three text views. invalidateAll raises the same
 * bit, so a full refresh and a data change follow one path.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Binds data: executeBindings writes the inverter's name and yields into the texts.
 */
public class ItemPlantInverterBindingImpl extends ItemPlantInverterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids give slots 1 to 3, matching the casts in the private constructor; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.dailyYield, 2);
        sViewsWithIds.put(R.id.overallYield, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlantInverterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlantInverterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Dispatches on the value's type and ignores variableId, so any id works for a
        // PlantInverter. A null fails instanceof, returns false and leaves mData unchanged, so
        // clearing needs setData(null).
        if (variable instanceof com.quatefen.solarapp.android.adapter.PlantInverter) {
            setData((com.quatefen.solarapp.android.adapter.PlantInverter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.quatefen.solarapp.android.adapter.PlantInverter data) {
        this.mData = data;
        synchronized(this) {
            // Unlike the other bindings here, no notifyPropertyChanged follows; only the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatefen.solarapp.android.adapter.PlantInverter data = mData;
        // Example: after setData(null) the flags hold 0x1, so the test passes, and all three views
        // get setText(null), which TextView shows as empty text.
        if ((dirtyFlags & 0x1L) != 0) {
            this.name.setText(data == null ? null : data.getName());
            this.dailyYield.setText(data == null ? null : data.getDailyYield());
            this.overallYield.setText(data == null ? null : data.getOverallYield());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
