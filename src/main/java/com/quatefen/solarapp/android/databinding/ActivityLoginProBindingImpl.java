/*
 * Maps the activity_login_pro views into a binding with one nested binding for the included login
 * form. The static tables tell mapBindings which array slot each view fills. The constructor casts
 * those slots into the base class fields and registers the form binding as a child. From then on,
 * invalidation, pending checks, the lifecycle owner and each binding pass are passed on to that
 * child. This binding's own work is only to reset its dirty flag.
 */
package com.quatefen.solarapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Binds activity_login_pro: the root is slot 0 and the views below fill the slots named in the static
 * tables; the layout has no variables, so there is nothing to rebind.
 */
public class ActivityLoginProBindingImpl extends ActivityLoginProBinding  {

    /**
     * Describes the one include: include_login_form, nested directly under the view in slot 0,
     * whose binding object is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the total number of slots: root 0, include 1, upgrade view 2, image 3. The same
        // count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_form"},
            new int[] {1},
            new int[] {R.layout.include_login_form});
        // Views that have ids but no expressions are still mapped, so they get fields; here
        // inclUpgradeRequire goes to slot 2 and user_image to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inclUpgradeRequire, 2);
        sViewsWithIds.put(R.id.user_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-entry array filled per the two
        // tables, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slot 1 already holds a
        // binding object, while slot 2 holds a plain View that gets its own binding here. If that
        // view is absent, null is passed.
        super(bindingComponent, root, 0
            , (com.quatefen.solarapp.android.databinding.IncludeLoginFormBinding) bindings[1]
            , (bindings[2] != null) ? com.quararo.upgraderequired.databinding.ViewUpgradeRequiredBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            );
        // Makes this binding the container of the form binding, so the form's rebind requests are
        // routed through this binding's pass.
        setContainedBinding(this.form);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout, so the view does not carry
        // binding markers afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value just means a pass is
                // due.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child outside the lock, so a full refresh also re-runs the included
        // form's bindings.
        form.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form counts as pending here too, even when this binding's
        // own flag is clear.
        if (form.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The form gets the same owner so any LiveData it observes follows this screen's
        // lifecycle.
        form.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock before running the child, so a request that arrives
            // during the child pass leaves a fresh flag and another pass.
            mDirtyFlags = 0;
        }
        // Runs the form's pending bindings as part of this pass rather than in a separate frame.
        executeBindingsOn(form);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
