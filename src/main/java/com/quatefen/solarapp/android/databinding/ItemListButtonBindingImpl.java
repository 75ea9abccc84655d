/*
 * Copies a ListButton's text and bold flag onto the Button at the root of item_list_button.
 * setButton records the object and raises dirty bit 0x1, and invalidateAll replaces the mask with
 * 0x2. executeBindings takes and clears the mask under the lock. If either bit is set, it writes
 * the text through TextViewBindingAdapter and the flag through BindAdaptersKt.setBold. No view
 * needs an id lookup, so both static tables are null.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListButtonBindingImpl extends ItemListButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemListButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the Button is the layout's root and its only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        // Clears the button's tag after it has been located; setRootTag then stores this binding
        // on it.
        this.buttonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Ensures the first pass writes the button even if setButton is never called,
                // giving null text and bold false.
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
        // 4 is the id of the "button" variable
        if (4 == variableId) {
            setButton((com.quatefen.solarapp.android.adapter.ListButton) variable);
        }
        else {
            // Any id other than 4 is rejected with false, and the button is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButton(@Nullable com.quatefen.solarapp.android.adapter.ListButton Button) {
        // The field is set before the dirty bit is raised, so the scheduled executeBindings sees
        // the new object. Property 4 listeners are then notified.
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Swapping the mask for zero under the lock lets a setButton that arrives during this
            // pass schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatefen.solarapp.android.adapter.ListButton button = mButton;
        java.lang.String buttonText = null;
        // Defaults to false, so a null ListButton leads to setBold being called with false.
        boolean buttonIsBold = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Text and bold are both read from the same snapshot of mButton.
                if (button != null) {
                    // read button.text
                    buttonText = button.getText();
                    // read button.isBold
                    buttonIsBold = button.isBold();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, buttonText);
            // setBold is called on every rebind that passes the mask test, with false as well as
            // true.
            com.quatefen.solarapp.android.helper.BindAdaptersKt.setBold(this.buttonView, buttonIsBold);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
