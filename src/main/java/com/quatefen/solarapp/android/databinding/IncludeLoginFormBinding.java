/*
 * Declares the data-binding type for the include_login_form layout. It exposes four ProgressButton
 * fields (login, consent, register and password reset), the root LinearLayout, and a bindable
 * LoginAVM variable. The inflate and bind overloads route to ViewDataBinding, which inflates or
 * binds the layout by id and returns the concrete subclass. That subclass implements setVm; getVm
 * reads the stored field back.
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

import app.core.button.ProgressButton;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.authentication.login.LoginAVM;

public abstract class IncludeLoginFormBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton buttonLogin;

  @NonNull
  public final ProgressButton consent;

  /**
   * This is the layout's root view, not a child: the concrete binding takes it from slot 0.
   */
  @NonNull
  public final LinearLayout lineLayLoginForm;

  @NonNull
  public final ProgressButton register;

  @NonNull
  public final ProgressButton resetPassword;

  /**
   * Holds the value last passed to setVm, or null before any call; getVm returns it unchanged.
   */
  @Bindable
  protected LoginAVM mVm;

  protected IncludeLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton buttonLogin, ProgressButton consent, LinearLayout lineLayLoginForm,
      ProgressButton register, ProgressButton resetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.consent = consent;
    this.lineLayLoginForm = lineLayLoginForm;
    this.register = register;
    this.resetPassword = resetPassword;
  }

  /**
   * Abstract, so the concrete binding decides what storing the variable involves.
   */
  public abstract void setVm(@Nullable LoginAVM vm);

  @Nullable
  public LoginAVM getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated layout is added to parent before the binding is
    // returned.
    return ViewDataBinding.<IncludeLoginFormBinding>inflateInternal(inflater, R.layout.include_login_form, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLoginFormBinding>inflateInternal(inflater, R.layout.include_login_form, null, false, component);
  }

  public static IncludeLoginFormBinding bind(@NonNull View view) {
    // The view must be the root of include_login_form, since the binding is chosen by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding created for this layout id being an IncludeLoginFormBinding.
    return (IncludeLoginFormBinding)bind(component, view, R.layout.include_login_form);
  }
}
