/*
 * Fills the activity_main binding from a seven-entry id table, with the DrawerLayout root in slot
 * 0, and keeps one bound value, the user. setUser sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes and clears both bits under the lock. If either bit was set, it
 * refreshes userView from the current user. No other view is touched by a binding pass.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.BR;
import com.quatefen.solarapp.android.R;

import common.model.UserResponse;

/**
 * Implementation for activity_main: the user's e-mail goes into userView, which shows only while
 * a user is bound.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * activity_main has no include tags, so there is nothing to nest.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and needs no entry; the seven ids here fill slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.userView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.bottomView, 4);
        sViewsWithIds.put(R.id.mainLoadingView, 5);
        sViewsWithIds.put(R.id.navigationDrawer, 6);
        sViewsWithIds.put(R.id.noticeWifiView, 7);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, bottomView
        // is first but comes from slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (app.core.view.LoadingView) bindings[5]
            , (com.quatefen.solarapp.navigation_drawer.NavigationDrawer) bindings[6]
            , (app.core.notice.NoticeWifiView) bindings[7]
            , (app.core.toolbar.ToolbarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the DrawerLayout, so its binding tag is cleared through that field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-everything bit, kept apart from the user bit 0x1.
                // executeBindings tests both with the mask 0x3.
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
        // BR.user is the only id accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.user == variableId) {
            setUser((UserResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable UserResponse User) {
        // The field is written before the flag, so a pass that sees the flag also reads the new
        // user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable user property before scheduling the pass that updates
        // userView.
        notifyPropertyChanged(BR.user);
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
            // Snapshots and clears the flags under the lock. A setUser during the pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once, so the text and the visibility come from the same value.
        UserResponse user = mUser;
        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is non-zero and a null
        // user blanks the text and hides the view. After setUser, the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // getEmail is called only on a non-null user; null leaves the text empty.
            this.userView.setText(user != null ? user.getEmail() : null);
            this.userView.setVisibility(user != null ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2; every
     * read and write is done while holding this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
