/*
 * Declares the search-datasource layout's buttonManual button, scanner view and title text as
 * public fields, with static methods that inflate or bind that layout. Calls without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking
 * overloads. Those overloads pass R.layout.fragment_pro_search_datasource to ViewDataBinding
 * helpers, which build the concrete binding.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.scanner.views.ScannerView;

public abstract class FragmentProSearchDatasourceBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonManual;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView textViewMainKeyTitle;

  protected FragmentProSearchDatasourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonManual, ScannerView scannerView,
      TextView textViewMainKeyTitle) {
    // The superclass constructor records the component and root before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonManual = buttonManual;
    this.scannerView = scannerView;
    this.textViewMainKeyTitle = textViewMainKeyTitle;
  }

  @NonNull
  public static FragmentProSearchDatasourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProSearchDatasourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProSearchDatasourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is attached to root; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<FragmentProSearchDatasourceBinding>inflateInternal(inflater, R.layout.fragment_pro_search_datasource, root, attachToRoot, component);
  }

  @Nullable
  @Deprecated
  public static FragmentProSearchDatasourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned binding's root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<FragmentProSearchDatasourceBinding>inflateInternal(inflater, R.layout.fragment_pro_search_datasource, null, false, component);
  }

  public static FragmentProSearchDatasourceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentProSearchDatasourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects the binding class.
    return ViewDataBinding.<FragmentProSearchDatasourceBinding>bind(component, view, R.layout.fragment_pro_search_datasource);
  }
}
