/*
 * Binds the include_about section, whose single expression puts a formatted version string into
 * the version text view. mapBindings fills a ten-slot array: slot 0 is the CardView root and slot
 * 1 is the version text, both found by tag, and slots 2 to 9 are rows found by id. The dirty flag
 * starts as all ones, invalidateAll resets it to 0x1, and executeBindings writes the version text
 * whenever that bit is set, so each full rebind rewrites it. No variables or observed fields
 * exist.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class IncludeAboutBindingImpl extends IncludeAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The rows have ids but no expressions, so they are found by id in slots 2 to 9. The root
        // and the version text take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imprint, 2);
        sViewsWithIds.put(R.id.data_protection, 3);
        sViewsWithIds.put(R.id.consent_data_protection, 4);
        sViewsWithIds.put(R.id.downloads, 5);
        sViewsWithIds.put(R.id.smartWarranty, 6);
        sViewsWithIds.put(R.id.smartWarrantySeparator, 7);
        sViewsWithIds.put(R.id.license_information, 8);
        sViewsWithIds.put(R.id.clear_cache, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public IncludeAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example, slot 9
        // becomes clearCache and slot 1 becomes versionNameAndCode.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root and the version text are located through their tags; the tags are cleared here
        // after the mapping.
        this.mboundView0.setTag(null);
        this.versionNameAndCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so a full invalidation requests exactly one version
                // text update.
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
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means nothing is observed, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock before the view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Formats the app_version string resource from the app.core module with the fixed
            // literal below as its argument. The resources come from the text view's own context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNameAndCode, this.versionNameAndCode.getResources().getString(app.core.R.string.app_version, "1.4.329"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
