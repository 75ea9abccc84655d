/*
 * Exposes the description, remove and serial views of an item_removable_inverter layout and one
 * ScannedInverter variable, set through the abstract setInverter and read back with getInverter.
 * Both inflate overloads pass DataBindingUtil's default component to inflateInternal. bind wraps a
 * view already inflated from that layout.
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
import common.model.ScannedInverter;

import com.quatefen.solarapp.android.R;

/**
 * Binding for the item_removable_inverter layout, with one variable, inverter.
 */
public abstract class ItemRemovableInverterBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView serial;

  @Bindable
  protected ScannedInverter mInverter;

  protected ItemRemovableInverterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView remove, TextView serial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.remove = remove;
    this.serial = serial;
  }

  /**
   * Null is allowed; the concrete binding then sets the serial and description texts to null.
   */
  public abstract void setInverter(@Nullable ScannedInverter inverter);

  @Nullable
  public ScannedInverter getInverter() {
    return mInverter;
  }

  @NonNull
  public static ItemRemovableInverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRemovableInverterBinding>inflateInternal(inflater, R.layout.item_removable_inverter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRemovableInverterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemovableInverterBinding bind(@NonNull View view) {
    // The view should be the root of an inflated item_removable_inverter layout.
    return (ItemRemovableInverterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_removable_inverter);
  }
}
