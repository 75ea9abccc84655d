/*
 * Concrete binding for the inverter list layout. The constructor maps the layout's views into a
 * fourteen-slot array, hands the slots to the base class, and schedules a first full bind. Four
 * setters, reached directly or through setVariable's numeric ids, each store a value, set one
 * dirty bit and request a rebind. executeBindings takes and clears the dirty mask under the lock,
 * then updates only the views whose bit, or the 0x10 full-refresh bit, is set. Every
 * read-modify-write of the shared mask happens inside synchronized(this).
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class FragmentInverterListBindingImpl extends FragmentInverterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are found through this id table. Slots 0 to 4 (the card, add, scanner,
        // empty label and submit) are the ones whose tags the constructor clears afterwards.
        sViewsWithIds.put(R.id.containerLabels, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.barrier_top, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.imageExplanation, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.proShopLoadingView, 12);
        sViewsWithIds.put(R.id.buttonUnselectPlant, 13);
    }
    /**
     * All bits are set, so a pass run before invalidateAll would still update every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentInverterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 through 13, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentInverterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (app.core.view.LoadingView) bindings[12]
            , (com.quatefen.solarapp.android.features.scanner.views.ScannerView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.add.setTag(null);
        this.emptyListLabel.setTag(null);
        this.plantsCard.setTag(null);
        this.scannerView.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the starting null texts and false visibilities reach the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: every check in executeBindings includes it, so all
                // four views update. Assigning instead of OR-ing loses nothing, because 0x10
                // already covers every view.
                mDirtyFlags = 0x10L;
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
        // Property ids: 10 is emptyText, 25 is submitText, 22 is showCamera and 21 is showAdd. The
        // setters pass the same ids to notifyPropertyChanged.
        if (10 == variableId) {
            setEmptyText((String) variable);
        }
        else if (25 == variableId) {
            setSubmitText((String) variable);
        }
        else if (22 == variableId) {
            // The unboxing cast throws if the variable is null or not a Boolean.
            setShowCamera((Boolean) variable);
        }
        else if (21 == variableId) {
            setShowAdd((Boolean) variable);
        }
        else {
            // Unknown ids return false, telling the caller that no property here took the value.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyText(@Nullable String EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            // Each setter owns one bit: 0x1 is emptyText, 0x2 is submitText, 0x4 is showCamera and
            // 0x8 is showAdd. OR-ing keeps bits set by earlier calls that no pass has handled yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind request. Several setter calls before a pass
        // only accumulate bits, so one pass applies them all.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSubmitText(@Nullable String SubmitText) {
        this.mSubmitText = SubmitText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setShowCamera(boolean ShowCamera) {
        this.mShowCamera = ShowCamera;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setShowAdd(boolean ShowAdd) {
        this.mShowAdd = ShowAdd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the mask is cleared, so a value changed meanwhile is applied
        // either now or by the next pass.
        java.lang.String emptyText = mEmptyText;
        java.lang.String submitText = mSubmitText;
        boolean showCamera = mShowCamera;
        boolean showAdd = mShowAdd;
        // Each mask pairs one variable bit with 0x10. After setShowAdd alone the mask is 0x8, so
        // only the 0x18 check passes and only the add button changes. After invalidateAll (0x10)
        // all four checks pass.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyListLabel, emptyText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submit, submitText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.add, showAdd);
        }
        // 0x14 combines showCamera's bit 0x4 with the refresh bit.
        if ((dirtyFlags & 0x14L) != 0) {
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.scannerView, showCamera);
        }
    }
}
