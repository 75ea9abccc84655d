/*
 * Provides typed access to the include_about section: clickable rows for clearing the cache,
 * consent data protection, data protection, downloads, imprint, license information and a warranty
 * row with its separator, plus a version text view. Each view is assigned once in the constructor
 * and exposed as a final field. Instances come from the static inflate overloads or from bind on a
 * view that is already inflated. The overloads without a component forward with DataBindingUtil's
 * default component, and the rest delegate to ViewDataBinding with the include_about layout id.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Fragment layouts that include this section hold it through this type as a nested binding.
 */
public abstract class IncludeAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout consentDataProtection;

  @NonNull
  public final LinearLayout dataProtection;

  @NonNull
  public final LinearLayout downloads;

  @NonNull
  public final LinearLayout imprint;

  @NonNull
  public final LinearLayout licenseInformation;

  @NonNull
  public final LinearLayout smartWarranty;

  /**
   * A plain View is used here, so only generic View operations such as visibility are available on
   * the separator.
   */
  @NonNull
  public final View smartWarrantySeparator;

  @NonNull
  public final TextView versionNameAndCode;

  /**
   * The subclass passes each view already cast from its slot array, in parameter order.
   */
  protected IncludeAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearCache, LinearLayout consentDataProtection, LinearLayout dataProtection,
      LinearLayout downloads, LinearLayout imprint, LinearLayout licenseInformation,
      LinearLayout smartWarranty, View smartWarrantySeparator, TextView versionNameAndCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCache = clearCache;
    this.consentDataProtection = consentDataProtection;
    this.dataProtection = dataProtection;
    this.downloads = downloads;
    this.imprint = imprint;
    this.licenseInformation = licenseInformation;
    this.smartWarranty = smartWarranty;
    this.smartWarrantySeparator = smartWarrantySeparator;
    this.versionNameAndCode = versionNameAndCode;
  }

  @NonNull
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, together with the include_about layout id.
    return ViewDataBinding.<IncludeAboutBinding>inflateInternal(inflater, R.layout.include_about, null, false, component);
  }

  @NonNull
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate()
   */
  @NonNull
  @Deprecated
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeAboutBinding>inflateInternal(inflater, R.layout.include_about, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAboutBinding bind(@NonNull View view) {
    // Binds an about view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind()
   */
  @Deprecated
  public static IncludeAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view came from. The cast narrows the result
    // to this type.
    return (IncludeAboutBinding)bind(component, view, R.layout.include_about);
  }
}
