/*
 * Concrete binding for include_custom_settings. The public constructor has mapBindings collect the
 * layout's views by id into a ten-slot array. The private constructor then passes those slots to
 * the parent's fields and keeps the root card. The layout declares no variables or expressions, so
 * executeBindings only clears the dirty flag set by invalidateAll, and hasPendingBindings reports
 * whether that flag is still set.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

public class IncludeCustomSettingsBindingImpl extends IncludeCustomSettingsBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root card, so the
        // nine ids here plus the root fill the ten slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.automatic_error_send, 2);
        sViewsWithIds.put(R.id.automatic_error_send_switch, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.refresh_charts_automatically_checkbox, 5);
        sViewsWithIds.put(R.id.chart_update_interval_layout, 6);
        sViewsWithIds.put(R.id.chart_update_interval, 7);
        sViewsWithIds.put(R.id.notifications, 8);
        sViewsWithIds.put(R.id.notifications_switch, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public IncludeCustomSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match the map above; for example, the title comes from slot 1 and the
     * notifications switch from slot 9.
     */
    private IncludeCustomSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // After mapping, the root card's tag is cleared. setRootTag then tags the root view so the
        // binding can be found from it later.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one set bit; any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
