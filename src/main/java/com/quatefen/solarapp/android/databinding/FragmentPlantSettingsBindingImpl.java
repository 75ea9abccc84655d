/*
 * Connects the plant settings layout, rooted in a MaterialCardView, to its four row fields.
 * mapBindings fills a five-slot array with the root in slot 0 and the rows in the slots set in
 * sViewsWithIds. There are no variables, so rebinding only clears the dirty flags.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

public class FragmentPlantSettingsBindingImpl extends FragmentPlantSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must agree with the indices the private constructor reads; itemPlantData is
        // slot 1 but is the third argument to the parent.
        sViewsWithIds.put(R.id.itemPlantData, 1);
        sViewsWithIds.put(R.id.itemDevices, 2);
        sViewsWithIds.put(R.id.itemShareAccess, 3);
        sViewsWithIds.put(R.id.itemMonitoring, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    public FragmentPlantSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlantSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: itemDevices is slot 2 and itemMonitoring
        // is slot 4.
        super(bindingComponent, root, 0
            , (app.core.view.SimpleItemView) bindings[2]
            , (app.core.view.SimpleItemView) bindings[4]
            , (app.core.view.SimpleItemView) bindings[1]
            , (app.core.view.SimpleItemView) bindings[3]
            );
        this.rootView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The sole flag 0x1 keeps hasPendingBindings true until executeBindings clears it.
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
        // Nothing is stored, whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and it is what turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
