/*
 * setData stores the value and sets dirty flag 0x1, while invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and, when either flag is set, writes the title and
 * details texts.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import com.quatefen.solarapp.android.adapter.EventDetails;

/**
 * Shows the data variable in the item_event_details views when it is rebound.
 */
public class ItemEventDetailsBindingImpl extends ItemEventDetailsBinding {
    /**
     * Slots 1 to 3 hold the details, share and title views in the order the superclass constructor
     * takes them; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public ItemEventDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // 9 is the id of the data variable; other ids are left unset and reported with false.
        if (9 == variableId) {
            setData((EventDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable EventDetails data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps a pending full-invalidate flag set.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetails v = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            // getTitle needs a Context, taken from the root view; a null data leaves both views
            // with null text, and the share image is not bound here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, v == null ? null : v.getTitle(getRoot().getContext()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, v == null ? null : v.getDetails());
        }
    }

    /**
     * Starts with all bits set, so a binding counts as pending until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
