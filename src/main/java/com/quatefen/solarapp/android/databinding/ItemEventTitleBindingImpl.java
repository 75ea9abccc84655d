/*
 * Connects the event title row's views to its two variables through a bit set of pending changes.
 * setData and setShowDivider store the value, set their own bit and request a rebind, while
 * invalidateAll sets a separate bit meaning everything. executeBindings takes and clears the bits
 * under the lock, then updates only the views whose inputs changed. The divider flag drives the
 * divider's visibility, and the data drives the image tint and the title text.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatefen.solarapp.android.R;

public class ItemEventTitleBindingImpl extends ItemEventTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the chevron is looked up by id, into slot 4; mapBindings fills slots 0 to 3 from
        // the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chevron, 4);
    }

    public ItemEventTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: root, divider, image and title at 0 to 3, then the chevron at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEventTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each cast must match
        // the index of its view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.divider.setTag(null);
        this.image.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for all inputs: 0x4 & 0x6 and 0x4 & 0x5 are both nonzero, so both
                // update branches in executeBindings run.
                mDirtyFlags = 0x4L;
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
        // Id 23 is the id setShowDivider reports to notifyPropertyChanged, and 9 is the one
        // setData reports. Any other id returns false. A null variable for id 23 fails when it is
        // unboxed to boolean.
        if (23 == variableId) {
            setShowDivider((boolean) variable);
        }
        else if (9 == variableId) {
            setData((com.quatefen.solarapp.android.adapter.EventTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quatefen.solarapp.android.adapter.EventTitle Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDivider = mShowDivider;
        com.quatefen.solarapp.android.adapter.EventTitle data = mData;
        int dataColor = 0;
        java.lang.String dataTitle = null;

        // After setData alone the flags are 0x2, so this branch runs but the divider branch,
        // masked with 0x5, does not.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data, dataTitle stays null and dataColor stays 0, and those values are
                // still written below.
                if (data != null) {
                    dataTitle = data.getTitle(getRoot().getContext());
                    dataColor = data.getColor();
                    // resolve the color resource into a color value; without data there is none
                    dataColor = ContextCompat.getColor(getRoot().getContext(), dataColor);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

        com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.divider, showDivider);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the image tint is left
            // unchanged.
            if (getBuildSdkInt() >= 21) {
                this.image.setImageTintList(Converters.convertColorToColorStateList(dataColor));
            }
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDivider
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
