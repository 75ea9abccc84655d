/*
 * Declares the data-binding type for the include_user_info layout, exposing one LinearLayout
 * field, account, and a bindable SsoUser variable. The inflate and bind overloads route through
 * ViewDataBinding by layout id and return the concrete subclass. That subclass implements setUser,
 * and getUser returns the stored field, which is null until a user is set.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.sso.SsoUser;

import com.quatefen.solarapp.android.R;

public abstract class IncludeUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout account;

  /**
   * Holds the value last passed to setUser; getUser returns it unchanged.
   */
  @Bindable
  protected SsoUser mUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding; account is assigned once and keeps that
   * view.
   */
  protected IncludeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout account) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
  }

  /**
   * Abstract, so the concrete binding decides how storing the user affects rebinding.
   */
  public abstract void setUser(@Nullable SsoUser user);

  @Nullable
  public SsoUser getUser() {
    return mUser;
  }

  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated layout is added to parent; the result is typed as
    // this class.
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static IncludeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUserInfoBinding>inflateInternal(inflater, R.layout.include_user_info, null, false, component);
  }

  public static IncludeUserInfoBinding bind(@NonNull View view) {
    // The view must be the root of include_user_info, since the binding is chosen by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding created for this layout id being an IncludeUserInfoBinding.
    return (IncludeUserInfoBinding)bind(component, view, R.layout.include_user_info);
  }
}
