/*
 * Captures the history card's twenty views into an array by id and passes nineteen of them to the
 * parent constructor, keeping the root card privately. The card declares no variables: setVariable
 * binds nothing and onFieldChange reports no change. Its one dirty bit is set by invalidateAll and
 * cleared by executeBindings, which writes nothing into the views.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class ItemHistoryCardBindingImpl extends ItemHistoryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id has a fixed slot from 1 to 19, and slot 0 is left for the root card. Adding a
        // view means a new id entry, a new slot, a larger count in mapBindings and a new
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.value, 3);
        sViewsWithIds.put(R.id.unit, 4);
        sViewsWithIds.put(R.id.value_1, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.value_2, 7);
        sViewsWithIds.put(R.id.divider_2, 8);
        sViewsWithIds.put(R.id.value_3, 9);
        sViewsWithIds.put(R.id.advanced_switch, 10);
        sViewsWithIds.put(R.id.virtual_battery_switch, 11);
        sViewsWithIds.put(R.id.soc_switch, 12);
        sViewsWithIds.put(R.id.simulation_holder, 13);
        sViewsWithIds.put(R.id.simulation, 14);
        sViewsWithIds.put(R.id.batteries_text, 15);
        sViewsWithIds.put(R.id.chart_1, 16);
        sViewsWithIds.put(R.id.info_bar, 17);
        sViewsWithIds.put(R.id.title_2, 18);
        sViewsWithIds.put(R.id.chart_2, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHistoryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: nineteen looked up by id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemHistoryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are crossed into the parent's alphabetical order. For example,
        // advancedSwitch comes first but reads slot 10, and content reads slot 1, so each cast
        // must match the slot its id was given above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[16]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.quatefen.solarapp.android.widget.InfoBar) bindings[17]
            , (com.quatefen.solarapp.android.widget.simulation.SimulationWidget) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.quatefen.solarapp.android.widget.HistoryValue) bindings[5]
            , (com.quatefen.solarapp.android.widget.HistoryValue) bindings[7]
            , (com.quatefen.solarapp.android.widget.HistoryValue) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            );
        // The root CardView has no parent field, so it is kept here and its tag is cleared once
        // captured.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices with no variables; hasPendingBindings stays true until
                // executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views; clearing the flag is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
