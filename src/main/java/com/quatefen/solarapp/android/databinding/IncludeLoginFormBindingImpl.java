/*
 * Concrete binding for include_login_form. mapBindings gathers the root LinearLayout and the four
 * buttons into a five-slot array, and the private constructor passes those slots to the parent's
 * fields. setVariable routes one variable id to setVm, which stores the LoginAVM. The dirty flag
 * tracks whether a rebind is pending until executeBindings clears it.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.authentication.login.LoginAVM;

public class IncludeLoginFormBindingImpl extends IncludeLoginFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout; the login button, register, reset-password and consent
        // buttons take slots 1 to 4.
        sViewsWithIds.put(R.id.button_login, 1);
        sViewsWithIds.put(R.id.register, 2);
        sViewsWithIds.put(R.id.resetPassword, 3);
        sViewsWithIds.put(R.id.consent, 4);
    }

    public IncludeLoginFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeLoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.core.button.ProgressButton) bindings[1]
            , (app.core.button.ProgressButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (app.core.button.ProgressButton) bindings[2]
            , (app.core.button.ProgressButton) bindings[3]
            );
        // The root LinearLayout is the same object as lineLayLoginForm, so its tag is cleared
        // through that field.
        this.lineLayLoginForm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a non-zero flag so hasPendingBindings stays true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted and passed to setVm; any other id returns false, so the
        // caller knows the variable was not set.
        if (30 == variableId) {
            setVm((LoginAVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginAVM Vm) {
        // Stores the value that getVm returns.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
