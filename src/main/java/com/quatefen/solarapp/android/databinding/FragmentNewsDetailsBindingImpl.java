/*
 * Fills the news detail views from a StaticPage. setData stores the page, raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll raises bit 0x2 instead. When the rebind runs,
 * executeBindings takes and clears the flags under the lock, reads each field of the page once,
 * and pushes the values through text and helper adapters to the image, date, headline, summary,
 * content and action button. Only the back button, title, scroll view and divider are keyed by id;
 * the six bound views have no id entry, and their tags are cleared after mapBindings locates them.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

@SuppressWarnings("unchecked")
public class FragmentNewsDetailsBindingImpl extends FragmentNewsDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 10 hold views found by id, slots 1 to 6 hold the bound views and slot 0 holds
        // the root, which makes the eleven slots passed to mapBindings.
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public FragmentNewsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: actionButton comes from
        // slot 6 and image from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the six bound views are cleared once mapBindings has located them.
        this.actionButton.setTag(null);
        this.content.setTag(null);
        this.date.setTag(null);
        this.headline.setTag(null);
        this.image.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and falls inside the 0x3 mask in executeBindings,
                // so every view is refreshed even if no page was ever set.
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
        // 9 is the same variable id that setData notifies with; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (9 == variableId) {
            setData((com.quatefen.solarapp.android.network.model.StaticPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quatefen.solarapp.android.network.model.StaticPage Data) {
        // mData is written outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind that actually updates the views is
        // scheduled.
        notifyPropertyChanged(9);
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
            // Flags are copied and cleared in one locked step, so a setData arriving during
            // binding raises a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatefen.solarapp.android.network.model.StaticPage data = mData;
        // These defaults stay in place when the page is null: false for the button flag and null
        // for every text and the image URL.
        boolean dataActionButtonEnabled = false;
        java.lang.String dataHeadline = null;
        java.lang.String dataContent = null;
        java.lang.String dataLocalDateViewGetContext = null;
        java.lang.String dataSummary = null;
        java.lang.String dataActionButtonLabel = null;
        java.lang.String dataFeaturedImage = null;

        // Mask 0x3 matches either a new page (0x1) or a full invalidate (0x2); after setData
        // alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters run only on a non-null page, and the date string is built by localDate
                // using the root view's Context.
                if (data != null) {
                    // read data.actionButtonEnabled
                    dataActionButtonEnabled = data.getActionButtonEnabled();
                    // read data.headline
                    dataHeadline = data.getHeadline();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.localDate(getRoot().getContext)
                    dataLocalDateViewGetContext = data.localDate(getRoot().getContext());
                    // read data.summary
                    dataSummary = data.getSummary();
                    // read data.actionButtonLabel
                    dataActionButtonLabel = data.getActionButtonLabel();
                    // read data.featuredImage
                    dataFeaturedImage = data.getFeaturedImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null page still reaches this block, so every adapter is called with false or null
            // rather than the views keeping their old values.
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.actionButton, dataActionButtonEnabled);
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setHtml(this.content, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataLocalDateViewGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, dataHeadline);
            com.quatefen.solarapp.android.helper.BindAdaptersKt.loadUrl(this.image, dataFeaturedImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, dataSummary);
            // actionButton takes both its visibility and its label from the page.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, dataActionButtonLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
