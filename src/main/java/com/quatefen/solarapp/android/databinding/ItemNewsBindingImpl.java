/*
 * Shows one StaticPage, kept in mData, in the date, headline, summary and image views of an
 * item_news layout. Changes go through mDirtyFlags: setData sets bit 0x1 and invalidateAll sets
 * 0x2, and each then requests a rebind. executeBindings swaps the flags to zero under the lock
 * before copying the page's headline, local date, summary and featured image into the views. The
 * root LinearLayout is kept privately, and the divider is only passed up.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

/**
 * Binding implementation for item_news (written in the generated style): the page's date,
 * headline, summary and featured image, as fragment_news_details shows them.
 */
public class ItemNewsBindingImpl extends ItemNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 for the divider is the only entry looked up by id; mapBindings fills the
        // remaining slots of the six-slot array.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // With the views mapped, their tags are cleared and the root is tagged with this binding.
        // invalidateAll then queues a full bind, so a new binding is already pending before any
        // setData.
        this.date.setTag(null);
        this.headline.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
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
            // Any set bit counts, so this is true from construction until the first
            // executeBindings, and again after each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.quatefen.solarapp.android.network.model.StaticPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quatefen.solarapp.android.network.model.StaticPage Data) {
        // The page is stored before the flag is raised, so the pass the request schedules reads
        // the new value; notifyPropertyChanged then tells listeners of property 9.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and this never marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatefen.solarapp.android.network.model.StaticPage data = mData;
        java.lang.String dataHeadline = null;
        java.lang.String dataLocalDateViewGetContext = null;
        java.lang.String dataSummary = null;
        java.lang.String dataFeaturedImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.headline
                    dataHeadline = data.getHeadline();
                    // read data.localDate(getRoot().getContext)
                    dataLocalDateViewGetContext = data.localDate(getRoot().getContext());
                    // read data.summary
                    dataSummary = data.getSummary();
                    // read data.featuredImage
                    dataFeaturedImage = data.getFeaturedImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataLocalDateViewGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, dataHeadline);
            // The featured image value, null when no page is set, goes to the app's loadUrl
            // adapter rather than a standard setter.
            com.quatefen.solarapp.android.helper.BindAdaptersKt.loadUrl(this.image, dataFeaturedImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, dataSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
