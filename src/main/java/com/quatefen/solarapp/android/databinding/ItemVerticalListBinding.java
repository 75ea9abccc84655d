/*
 * Declares the typed handle for the item_vertical_list layout; the one view it exposes is a
 * RecyclerView named list. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_vertical_list. The concrete subclass that gets built
 * is therefore the one registered for that layout. The overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Binding for item_vertical_list; it holds the views the code uses and binds no variables.
 */
public abstract class ItemVerticalListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Subclasses pass the root view and the RecyclerView they have already found; _localFieldCount
   * is the number of observed fields, which the implementation gives as 0.
   */
  protected ItemVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated layout has no parent, so the caller must
    // add getRoot() to a view group.
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, null, false, component);
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalListBinding>inflateInternal(inflater, R.layout.item_vertical_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_vertical_list, whose layout id selects
    // this binding class.
    return (ItemVerticalListBinding)bind(component, view, R.layout.item_vertical_list);
  }
}
