/*
 * Connects the portal account layout to its data. The constructor gathers the layout's 21 views
 * into an array, passes them to the parent binding, and schedules a first bind. Each setter stores
 * its value, sets its bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings later takes and clears those bits, then writes the SSO user's email and full
 * name and the roles string into their text views. Only views whose bit is set are written, so
 * changing one value leaves the other views untouched.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatefen.solarapp.android.R;

public class FragmentPortalAccountBindingImpl extends FragmentPortalAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ssoCard, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.titleSsoCard, 6);
        sViewsWithIds.put(R.id.ssoProfile, 7);
        sViewsWithIds.put(R.id.sooTitle, 8);
        sViewsWithIds.put(R.id.ssoProfileInfo, 9);
        sViewsWithIds.put(R.id.ssoNameLabel, 10);
        sViewsWithIds.put(R.id.ssoEmailLabel, 11);
        sViewsWithIds.put(R.id.ssoRoleLabel, 12);
        sViewsWithIds.put(R.id.serviceCodeLabel, 13);
        sViewsWithIds.put(R.id.serviceCode, 14);
        sViewsWithIds.put(R.id.ssoDescription, 15);
        sViewsWithIds.put(R.id.ssoChangeLanguage, 16);
        sViewsWithIds.put(R.id.ssoEditProfileAction, 17);
        sViewsWithIds.put(R.id.ssoEditProfile, 18);
        sViewsWithIds.put(R.id.ssoLogout, 19);
        sViewsWithIds.put(R.id.userLoadingView, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPortalAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the array for slots 0 to 20, one past the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPortalAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (app.core.view.LoadingView) bindings[20]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the lookup tags on the root and on the three text views that get bound, because
        // the tags are only needed while mapBindings builds the array.
        this.mboundView0.setTag(null);
        this.ssoEmail.setTag(null);
        this.ssoName.setTag(null);
        this.ssoRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 0x8 alone passes both checks
                // in executeBindings, because it is part of both masks 0x9 and 0xa.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id this layout does not handle, so the caller can tell that the value
     * was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setSsoUser((app.core.sso.SsoUser) variable);
        }
        else if (19 == variableId) {
            setRoles((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setUser((common.model.UserResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSsoUser(@Nullable app.core.sso.SsoUser SsoUser) {
        this.mSsoUser = SsoUser;
        synchronized(this) {
            // The lock keeps this update from racing with executeBindings, which takes and clears
            // the flags. Bit 0x1 marks only the email and name views as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setRoles(@Nullable java.lang.String Roles) {
        this.mRoles = Roles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setUser(@Nullable common.model.UserResponse User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A setter that runs during the bind
            // sets a fresh bit, which the next pass handles instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.core.sso.SsoUser ssoUser = mSsoUser;
        java.lang.String roles = mRoles;
        java.lang.String ssoUserEmail = null;
        java.lang.String ssoUserFullName = null;
        // Mask 0x9 covers ssoUser or invalidate-all. Example: after only setRoles the flags are
        // 0x2; 0x2 & 0x9 is 0, so this block is skipped, while 0x2 & 0xa is 0x2, so only the role
        // is written.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null user both strings stay null and are still passed on, so the email and
            // name views are emptied instead of keeping older values.
            if (ssoUser != null) {
                ssoUserEmail = ssoUser.getEmail();
                ssoUserFullName = ssoUser.getFullName();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssoEmail, ssoUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssoName, ssoUserFullName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssoRole, roles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssoUser
        flag 1 (0x2L): roles
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
