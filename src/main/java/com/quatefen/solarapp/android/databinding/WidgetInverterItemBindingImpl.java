/*
 * Shows a simulation inverter's name in the value text of the inverter item layout. setInverter
 * stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings takes the bits
 * under the lock. When the inverter bit or the invalidate-all bit 0x2 is set, it reads the name
 * and writes it to the value view. The circle and image views are only located, never written.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetInverterItemBindingImpl extends WidgetInverterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places the views with these ids into slots 2 and 3 of its four-slot array;
        // slots 0 and 1 hold the root and the value view.
        sViewsWithIds.put(com.quatefen.solarapp.android.R.id.circle, 2);
        sViewsWithIds.put(com.quatefen.solarapp.android.R.id.image, 3);
    }

    public WidgetInverterItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetInverterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass after construction writes the
                // text even with no inverter set.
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
        // Any id other than the inverter's returns false without touching the binding.
        if (15 == variableId) {
            setInverter((common.model.SimulationInverter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInverter(@Nullable common.model.SimulationInverter Inverter) {
        this.mInverter = Inverter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Zeroing under the lock lets a concurrent setInverter schedule its own later pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String inverterName = null;
        common.model.SimulationInverter inverter = mInverter;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null inverter leaves inverterName null, and that null is passed on as the
                // view's text.
                if (inverter != null) {
                    // read inverter.name
                    inverterName = inverter.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, inverterName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inverter
        flag 1 (0x2L): null
    flag mapping end*/
}
