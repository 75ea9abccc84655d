/*
 * Wraps the horizontal list layout and exposes its RecyclerView as list, with nothing to bind.
 * Instances come from inflate, which builds the tree from item_horizontal_list, or bind, which
 * wraps an existing tree. The overloads without a component delegate using DataBindingUtil's
 * default one.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatefen.solarapp.android.R;

public abstract class ItemHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ItemHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list's root receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalListBinding>inflateInternal(inflater, R.layout.item_horizontal_list, null, false, component);
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent lets the root receive layout parameters from it, even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalListBinding>inflateInternal(inflater, R.layout.item_horizontal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_horizontal_list.
    return (ItemHorizontalListBinding)bind(component, view, R.layout.item_horizontal_list);
  }
}
