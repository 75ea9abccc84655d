/*
 * Shows one ScannedInverter in an item_removable_inverter row. setInverter stores it, raises bit
 * 0x1, announces property 15 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and, for either bit, writes the serial
 * number and description into their text views. The remove image is mapped but never written here.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.ScannedInverter;

/**
 * Shows the inverter variable in the item_removable_inverter views when it is rebound.
 */
public class ItemRemovableInverterBindingImpl extends ItemRemovableInverterBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.remove, 2);
        sViewsWithIds.put(R.id.serial, 3);
    }

    public ItemRemovableInverterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids above at 1 to 3; no included layouts are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemRemovableInverterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; a pending 0x1 lost here has no effect, since both bits
            // lead to the same full write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15, the id setInverter announces, is accepted. The cast throws
        // ClassCastException for any other type, while null passes and clears the inverter.
        if (15 == variableId) {
            setInverter((ScannedInverter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInverter(@Nullable ScannedInverter inverter) {
        this.mInverter = inverter;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScannedInverter v = mInverter;
        // Example: the constructor leaves 0x2 and setInverter makes it 0x3; either bit passes the
        // 0x3 mask, and a null inverter sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serial, v == null ? null : v.getSn());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, v == null ? null : v.getDescription());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
