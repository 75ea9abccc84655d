/*
 * Declares the entry points for the pro login layout: the included form binding, the upgrade
 * notice's view binding and the user image view, plus static inflate and bind methods tied to
 * activity_login_pro. A concrete subclass supplies the constructor arguments.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quararo.upgraderequired.databinding.ViewUpgradeRequiredBinding;

import com.quatefen.solarapp.android.R;

/**
 * Pro login screen: the user image, the login form (a bound include) and the upgrade-required notice.
 */
public abstract class ActivityLoginProBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoginFormBinding form;

  /**
   * Wrapped with view binding, not data binding, so it has no variables to set.
   */
  @NonNull
  public final ViewUpgradeRequiredBinding inclUpgradeRequire;

  @NonNull
  public final ImageView userImage;

  /**
   * The fields are final and are set once here from the views that the subclass mapped.
   */
  protected ActivityLoginProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoginFormBinding form, ViewUpgradeRequiredBinding inclUpgradeRequire, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.form = form;
    this.inclUpgradeRequire = inclUpgradeRequire;
    this.userImage = userImage;
  }

  @NonNull
  public static ActivityLoginProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginProBinding>inflateInternal(inflater, R.layout.activity_login_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so no layout parameters come from a parent.
    return ViewDataBinding.<ActivityLoginProBinding>inflateInternal(inflater, R.layout.activity_login_pro, null, false, component);
  }

  public static ActivityLoginProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginProBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_pro.
    return (ActivityLoginProBinding)bind(component, view, R.layout.activity_login_pro);
  }
}
