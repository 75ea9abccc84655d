/*
 * Implements the icon button binding by batching changes in a bit mask. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, notifies listeners and asks for a
 * rebind. executeBindings later swaps the mask to zero and pushes only the changed values into the
 * views: the count text and its visibility, the card background color, the Wi-Fi icon visibility
 * and the text color. The constructor maps the inflated views and then calls invalidateAll, so the
 * first pass writes every value.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public class WidgetIconButtonBindingImpl extends WidgetIconButtonBinding {

    /**
     * There are no included layouts; only plain views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the id-bearing views that carry no binding expressions into slots 5 to 10 of the
        // bindings array; slots 0 to 4 hold the tagged views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconButton, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.textButton, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.description, 10);
    }

    public WidgetIconButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an 11-slot array, matching the five tagged views plus the
        // six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetIconButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because none of the four values is observed. The array
        // indexes must match the slots that mapBindings filled; for example, bindings[2] is
        // countLabel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to find these views during mapping.
        this.countLabel.setTag(null);
        this.element.setTag(null);
        this.iconWifi.setTag(null);
        this.root.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit. Every test in executeBindings includes it (0x11, 0x12,
                // 0x14, 0x18), so one full pass rewrites all four values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the mask is zero only after executeBindings
            // has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 2 is background color, 7 is count, 12 is the Wi-Fi flag
        // and 11 is foreground color. Any other id leaves the binding unchanged and returns false,
        // and a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (7 == variableId) {
            setCount((String) variable);
        }
        else if (12 == variableId) {
            setHasWifiIcon((Boolean) variable);
        }
        else if (11 == variableId) {
            setForegroundColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // runs reads the new value. The other three setters follow the same order with bits 0x2,
        // 0x4 and 0x8.
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setHasWifiIcon(@Nullable Boolean HasWifiIcon) {
        this.mHasWifiIcon = HasWifiIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setForegroundColor(@Nullable Integer ForegroundColor) {
        this.mForegroundColor = ForegroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so setters that run during the pass set bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backgroundColor = mBackgroundColor;
        java.lang.String count = mCount;
        java.lang.Boolean hasWifiIcon = mHasWifiIcon;
        java.lang.Integer foregroundColor = mForegroundColor;

        int elementCardBackgroundColor = 0;
        boolean countIsNotNull = false;
        int textTextColor = 0;
        boolean hasWifiIcon_boolean = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // The Integer is used as a color resource id and is resolved to an ARGB value
                // against the root view's context.
                elementCardBackgroundColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnbox(backgroundColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A null count hides the label; any string, even an empty one, shows it.
                countIsNotNull = count != null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns null into false, so a missing flag hides the icon.
                hasWifiIcon_boolean = safeUnbox(hasWifiIcon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Resolved the same way as the background color, but it colors the text view.
                textTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnbox(foregroundColor));
        }
        // Example: after only setCount, the mask is 0x2. 0x2 & 0x12 is nonzero, while 0x11, 0x14
        // and 0x18 each give zero, so only the count label's text and visibility change.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, count);
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.countLabel, countIsNotNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.element.setCardBackgroundColor(elementCardBackgroundColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setVisible(this.iconWifi, hasWifiIcon_boolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.text.setTextColor(textTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): count
        flag 2 (0x4L): hasWifiIcon
        flag 3 (0x8L): foregroundColor
        flag 4 (0x10L): null
    flag mapping end*/
}
