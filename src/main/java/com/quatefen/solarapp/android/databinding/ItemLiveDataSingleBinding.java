/*
 * Provides the label and value text views of the item_live_data_single layout and a bindable
 * LabelValue that fills them. The subclass implements setData by storing the pair in mData and
 * scheduling a refresh that copies the pair's label and value into the matching views. getData
 * returns the stored pair. Every static factory resolves to inflateInternal or bind with the
 * item_live_data_single layout id, using DataBindingUtil's default component when the caller gives
 * none.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.helper.LabelValue;

public abstract class ItemLiveDataSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * May be null; both texts are then set to null on the next rebind.
   */
  @Bindable
  protected LabelValue mData;

  /**
   * The two text views are stored in final fields, so the same views are written on every rebind.
   */
  protected ItemLiveDataSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  /**
   * The texts change only after the scheduled rebind runs, unless executePendingBindings is called
   * first.
   */
  public abstract void setData(@Nullable LabelValue data);

  @Nullable
  public LabelValue getData() {
    return mData;
  }

  @NonNull
  public static ItemLiveDataSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The non-null root gives layout params and is attached
    // to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveDataSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveDataSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDataSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as above, but root may be null.
    return ViewDataBinding.<ItemLiveDataSingleBinding>inflateInternal(inflater, R.layout.item_live_data_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveDataSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places getRoot().
    return ViewDataBinding.<ItemLiveDataSingleBinding>inflateInternal(inflater, R.layout.item_live_data_single, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveDataSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_live_data_single.
    return (ItemLiveDataSingleBinding)bind(component, view, R.layout.item_live_data_single);
  }
}
