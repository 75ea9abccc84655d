/*
 * Abstract binding for the portal account screen. It exposes the back button, the service code
 * row, the sign-on card with its name, email and role rows, the edit profile and logout buttons, a
 * change language entry and a loading view. Three bindable values feed it: a UserResponse, a roles
 * string and an SsoUser. Each value has an abstract setter that a concrete subclass implements and
 * a getter that returns the stored field. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.fragment_portal_account, and the short forms pass DataBindingUtil's default
 * component.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.sso.SsoUser;
import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;

import common.model.UserResponse;

public abstract class FragmentPortalAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextView serviceCode;
    @NonNull
    public final TextView serviceCodeLabel;
    @NonNull
    public final TextView sooTitle;
    @NonNull
    public final CardView ssoCard;
    @NonNull
    public final TextView ssoChangeLanguage;
    @NonNull
    public final TextView ssoDescription;
    @NonNull
    public final Button ssoEditProfile;
    @NonNull
    public final LinearLayout ssoEditProfileAction;
    @NonNull
    public final TextView ssoEmail;
    @NonNull
    public final TextView ssoEmailLabel;
    @NonNull
    public final Button ssoLogout;
    @NonNull
    public final TextView ssoName;
    @NonNull
    public final TextView ssoNameLabel;
    @NonNull
    public final LinearLayout ssoProfile;
    @NonNull
    public final LinearLayout ssoProfileInfo;
    @NonNull
    public final TextView ssoRole;
    @NonNull
    public final TextView ssoRoleLabel;
    @NonNull
    public final TextView titleSsoCard;
    @NonNull
    public final LoadingView userLoadingView;
    /**
     * Returned by getUser; it stays null until an implementation of setUser writes it.
     */
    @Bindable
    protected UserResponse mUser;
    /**
     * Roles are held as one string, not a list, and are returned by getRoles.
     */
    @Bindable
    protected String mRoles;
    /**
     * Returned by getSsoUser; the three values are held separately, so any of them may be null
     * while the others are set.
     */
    @Bindable
    protected SsoUser mSsoUser;

    /**
     * Views are stored exactly as passed, and many share the TextView type, so the subclass must
     * keep this parameter order; a swapped pair would still compile and only show up as wrong
     * views.
     */
    protected FragmentPortalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, TextView serviceCode, TextView serviceCodeLabel, TextView sooTitle,
        CardView ssoCard, TextView ssoChangeLanguage, TextView ssoDescription, Button ssoEditProfile,
        LinearLayout ssoEditProfileAction, TextView ssoEmail, TextView ssoEmailLabel,
        Button ssoLogout, TextView ssoName, TextView ssoNameLabel, LinearLayout ssoProfile,
        LinearLayout ssoProfileInfo, TextView ssoRole, TextView ssoRoleLabel,
        TextView titleSsoCard, LoadingView userLoadingView) {
        // _localFieldCount is handed to the parent unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.serviceCode = serviceCode;
        this.serviceCodeLabel = serviceCodeLabel;
        this.sooTitle = sooTitle;
        this.ssoCard = ssoCard;
        this.ssoChangeLanguage = ssoChangeLanguage;
        this.ssoDescription = ssoDescription;
        this.ssoEditProfile = ssoEditProfile;
        this.ssoEditProfileAction = ssoEditProfileAction;
        this.ssoEmail = ssoEmail;
        this.ssoEmailLabel = ssoEmailLabel;
        this.ssoLogout = ssoLogout;
        this.ssoName = ssoName;
        this.ssoNameLabel = ssoNameLabel;
        this.ssoProfile = ssoProfile;
        this.ssoProfileInfo = ssoProfileInfo;
        this.ssoRole = ssoRole;
        this.ssoRoleLabel = ssoRoleLabel;
        this.titleSsoCard = titleSsoCard;
        this.userLoadingView = userLoadingView;
    }

    /**
     * getUser only reads mUser, so an implementation must write that field for the getter to see
     * the value.
     */
    public abstract void setUser(@Nullable UserResponse user);

    @Nullable
    public UserResponse getUser() {
        return mUser;
    }

    /**
     * getRoles returns mRoles, which an implementation of this setter must write.
     */
    public abstract void setRoles(@Nullable String roles);

    @Nullable
    public String getRoles() {
        return mRoles;
    }

    /**
     * getSsoUser returns mSsoUser, which an implementation of this setter must write.
     */
    public abstract void setSsoUser(@Nullable SsoUser ssoUser);

    @Nullable
    public SsoUser getSsoUser() {
        return mSsoUser;
    }

    @NonNull
    public static FragmentPortalAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload behaves like the deprecated four-argument
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPortalAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPortalAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object dataBindingComponent) {
        // root and attachToRoot go to inflateInternal unchanged; with attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<FragmentPortalAccountBinding>inflateInternal(inflater, R.layout.fragment_portal_account, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPortalAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // No parent is given, so the returned root is neither attached nor given layout params
        // from one.
        return ViewDataBinding.<FragmentPortalAccountBinding>inflateInternal(inflater, R.layout.fragment_portal_account, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentPortalAccountBinding bind(@NonNull View view) {
        // Binds an existing view through the deprecated overload, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPortalAccountBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // view must come from fragment_portal_account, because bind matches it against that
        // layout.
        return ViewDataBinding.<FragmentPortalAccountBinding>bind(dataBindingComponent, view, R.layout.fragment_portal_account);
    }
}
