/*
 * Supplies the concrete pro-shop binding. A static table maps six view ids to slots in an array,
 * and the constructor fills the inherited fields from that array, then schedules one rebind. The
 * layout has no variables and observes no fields, so each binding pass only raises and clears a
 * dirty flag under the object's lock.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

public class FragmentProShopBindingImpl extends FragmentProShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonSmartWarranty, 1);
        sViewsWithIds.put(R.id.buttonUnlockBattery, 2);
        sViewsWithIds.put(R.id.buttonUnlockWallbox, 3);
        sViewsWithIds.put(R.id.buttonExtendWarranty, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.proShopLoadingView, 6);
    }

    public FragmentProShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. buttonExtendWarranty is
        // passed first yet is slot 4, so any edit to the table means rechecking each index here.
        super(bindingComponent, root, 0
            , (com.quatefen.solarapp.android.widget.icon_button.IconButtonView) bindings[4]
            , (com.quatefen.solarapp.android.widget.icon_button.IconButtonView) bindings[1]
            , (com.quatefen.solarapp.android.widget.icon_button.IconButtonView) bindings[2]
            , (com.quatefen.solarapp.android.widget.icon_button.IconButtonView) bindings[3]
            , (com.quatefen.solarapp.android.widget.ErrorView) bindings[5]
            , (app.core.view.LoadingView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag on the slot-0 view once mapping is done.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field assigned.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. With a local field count of 0, no observed field exists whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so clearing the flags is the whole pass.
            // hasPendingBindings then reports false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super call in the private constructor and before
     * invalidateAll, which replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
