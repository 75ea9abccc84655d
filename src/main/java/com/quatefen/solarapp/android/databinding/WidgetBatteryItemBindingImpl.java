/*
 * Binds a battery item layout to a Battery object. The constructor maps the inflated view tree
 * into an array, hands the typed views to the parent binding and schedules a first rebind. Setting
 * a battery, directly or through setVariable with id 3, stores it, marks dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags and writes the battery's
 * name into the value text view. Each read or write of mDirtyFlags in these methods happens inside
 * synchronized(this).
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

import common.model.Battery;

public class WidgetBatteryItemBindingImpl extends WidgetBatteryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only circle and image need id lookups, at slots 2 and 3. The root at slot 0 and the
        // value text at slot 1 fill the rest.
        sViewsWithIds.put(R.id.circle, 2);
        sViewsWithIds.put(R.id.image, 3);
    }

    public WidgetBatteryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: slots 0 to 3, so the highest slot used above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetBatteryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find the bound views are cleared once they have been
        // read. setRootTag then ties this binding to the root view.
        this.root.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // This sets flag 0x2 and requests a rebind, so a first executeBindings runs even if
        // setBattery is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. 0x2 alone already passes the 0x3 mask in
                // executeBindings, so the text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The field's initial all-ones value counts as
            // pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "battery" variable
        if (3 == variableId) {
            setBattery((Battery) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBattery(@Nullable Battery Battery) {
        this.mBattery = Battery;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll is kept: 0x2 | 0x1 gives
            // 0x3, still a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setBattery during the pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        Battery battery = mBattery;
        java.lang.String batteryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null battery, batteryName stays null and that null is still passed to
                // setText.
                if (battery != null) {
                    // read battery.name
                    batteryName = battery.getName();
                }
        }
        // The mask 0x3 covers both bits. Flags 0x2 after invalidateAll or 0x1 after setBattery
        // both reach setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, batteryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): battery
        flag 1 (0x2L): null
    flag mapping end*/
}
