/*
 * Declares the typed entry points for the login layout: two public include fields, and static
 * inflate and bind methods that pass the activity_login layout id to ViewDataBinding. A concrete
 * subclass fills the fields; callers get instances only through inflate or bind.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quararo.upgraderequired.databinding.ViewUpgradeRequiredBinding;

import com.quatefen.solarapp.android.R;

/**
 * Login screen: the login form (a bound include) and the upgrade-required notice (a view-binding include).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoginFormBinding form;

  @NonNull
  public final ViewUpgradeRequiredBinding inclUpgradeRequire;

  /**
   * Protected, so only a subclass constructs it; _localFieldCount is handed unchanged to the base
   * class.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoginFormBinding form, ViewUpgradeRequiredBinding inclUpgradeRequire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.form = form;
    this.inclUpgradeRequire = inclUpgradeRequire;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and then take the
    // same path as the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the root to a hierarchy itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id, and the cast assumes the view was
    // inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
