/*
 * Declares the item_event_details binding's view fields and its data variable. Its static
 * factories route inflate and bind through ViewDataBinding with the default binding component.
 * ItemEventDetailsBindingImpl supplies setData and the view updates.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.quatefen.solarapp.android.adapter.EventDetails;

import com.quatefen.solarapp.android.R;

/**
 * Binding for the item_event_details layout, with one variable, data.
 */
public abstract class ItemEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  /**
   * Written by setData in the implementation and read back by getData; null until set.
   */
  @Bindable
  protected EventDetails mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemEventDetailsBindingImpl passes 0.
   */
  protected ItemEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView details, ImageView share, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.share = share;
    this.title = title;
  }

  public abstract void setData(@Nullable EventDetails data);

  @Nullable
  public EventDetails getData() {
    return mData;
  }

  @NonNull
  public static ItemEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation goes through ViewDataBinding so the layout's binding class is created for the
    // inflated tree.
    return ViewDataBinding.<ItemEventDetailsBinding>inflateInternal(inflater, R.layout.item_event_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_event_details.
    return (ItemEventDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_event_details);
  }
}
