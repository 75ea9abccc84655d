/*
 * Binds the full_screen_chart layout and pushes its title string into the title label. setTitle,
 * called directly or through setVariable, stores the value, sets the title bit, announces the
 * change and requests a rebind. executeBindings then copies the stored title into the label
 * whenever the title bit or the whole-layout bit is set. The chart and close button are only
 * located and are left to the caller.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class FullScreenChartBindingImpl extends FullScreenChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The close button and chart have ids but no expressions, so they are found by id in slots
        // 2 and 3. The root is slot 0 and the title label is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.chart, 3);
    }

    public FullScreenChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FullScreenChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.fullScreenContent.setTag(null);
        // The root and the title label are found through their tags; the tags are cleared here
        // after the mapping.
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag and bit 0x1 is the title flag.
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
        // 27 is the binding id of the title variable
        if (27 == variableId) {
            // A value that is not a String fails this cast. A null value passes through and is
            // stored as the title.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORs in the title bit, so a pending whole-layout flag is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the title's binding id 27, then asks for a rebind.
        notifyPropertyChanged(27);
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
            // The flags are copied and cleared together under the lock, so a title set after this
            // point produces a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The mask 0x3 covers both bits. After invalidateAll the word is 0x2, and after setTitle
        // alone it is 0x1; both give a nonzero result, so the label is written. A word of 0 skips
        // the update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
