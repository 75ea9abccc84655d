package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsListView;

/**
 * Binding for the Standard settings screen layout: the three included sections, the default-plant
 * list and the installer contacts with their add/edit button.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAboutBinding about;

  @NonNull
  public final ImageView addContacts;

  @NonNull
  public final IncludeCustomSettingsBinding automaticChartRefresh;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final IncludeLayoutOptionsSettingBinding layoutOptions;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final PlantsListView settingsPlantsList;

  @Nullable
  protected String mInstallerContacts;

  /**
   * Views arrive already located by the subclass; this class only stores them, and every field is
   * non-null for this layout.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAboutBinding about, ImageView addContacts,
      IncludeCustomSettingsBinding automaticChartRefresh,
      FrameLayout content, IncludeLayoutOptionsSettingBinding layoutOptions,
      ScrollView scrollContainer, PlantsListView settingsPlantsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addContacts = addContacts;
    this.automaticChartRefresh = automaticChartRefresh;
    this.content = content;
    this.layoutOptions = layoutOptions;
    this.scrollContainer = scrollContainer;
    this.settingsPlantsList = settingsPlantsList;
  }

  /** The installer contacts as one text (InstallerContactsEntity.getForView). */
  public abstract void setInstallerContacts(@Nullable String installerContacts);

  @Nullable
  public String getInstallerContacts() {
    return mInstallerContacts;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so any custom binding adapters installed
    // there apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root tag are not resolved against any
    // container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a null root has no parent to attach to; the caller owns
    // attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_settings layout; a view from another layout
    // fails the cast or the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind()
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching this class; a mismatched id yields a different
    // binding type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
