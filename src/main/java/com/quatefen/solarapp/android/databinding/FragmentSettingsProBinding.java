/*
 * Provides typed access to the views of the fragment_settings_pro layout. The layout has three
 * nested bindings for its included sections, plus the root FrameLayout and a ScrollView, and each
 * is assigned once in the constructor and exposed as a final field. Callers get an instance from
 * one of the static inflate overloads, which inflate the layout resource, or from bind on a view
 * that is already inflated. Each overload without a component argument forwards to its sibling
 * with DataBindingUtil's default component, and those siblings hand the work to ViewDataBinding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Abstract so that ViewDataBinding can create the concrete subclass. Code holds this type and
 * reaches the included sections through their own binding types.
 */
public abstract class FragmentSettingsProBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAboutBinding about;

  @NonNull
  public final IncludeCustomSettingsBinding automaticChartRefresh;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final IncludeLayoutOptionsSettingBinding layoutOptions;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks. The
   * included bindings arrive already cast from the subclass's slot array.
   */
  protected FragmentSettingsProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAboutBinding about, IncludeCustomSettingsBinding automaticChartRefresh,
      FrameLayout content, IncludeLayoutOptionsSettingBinding layoutOptions,
      ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.automaticChartRefresh = automaticChartRefresh;
    this.content = content;
    this.layoutOptions = layoutOptions;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public static FragmentSettingsProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to ViewDataBinding, together with this layout's
    // resource id.
    return ViewDataBinding.<FragmentSettingsProBinding>inflateInternal(inflater, R.layout.fragment_settings_pro, null, false, component);
  }

  @NonNull
  public static FragmentSettingsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsProBinding>inflateInternal(inflater, R.layout.fragment_settings_pro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsProBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind()
   */
  @Deprecated
  public static FragmentSettingsProBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the lookup which layout the view came from. The cast narrows
    // the general result to this binding type.
    return (FragmentSettingsProBinding)bind(component, view, R.layout.fragment_settings_pro);
  }
}
