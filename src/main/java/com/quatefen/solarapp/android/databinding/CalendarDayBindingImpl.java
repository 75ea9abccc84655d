/*
 * Fills the calendar_day binding from a two-slot map, with the FrameLayout root in slot 0 and the
 * text view in slot 1. setText and invalidateAll both set the same dirty bit 0x1 and request a
 * pass. executeBindings then copies mText into the text view, so a full refresh and a text change
 * do the same work.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.BR;
import com.quatefen.solarapp.android.R;

/**
 * Binds text: executeBindings writes it into the text holder.
 */
public class CalendarDayBindingImpl extends CalendarDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // calendar_day has no include tags.
        sIncludes = null;
        // textHolder is the only view with an id; it fills slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textHolder, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CalendarDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and textHolder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CalendarDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used on the root, so the view keeps no binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so the first pass writes mText, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same bit as setText, so a full refresh simply rewrites the current
                // text.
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
        // A value that is not a String is rejected with false instead of throwing, and null is
        // accepted as an empty text.
        if (BR.text == variableId && (variable == null || variable instanceof String)) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        // The field is written before the flag is set, so the pass that sees the flag reads the
        // new text.
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flag under the lock; a setText during the pass sets it
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: setText("5") sets the flag to 0x1, and the next pass writes "5"; a second
            // pass with no change skips this line.
            this.textHolder.setText(mText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
    flag mapping end*/
}
