/*
 * Holds typed references to the views of the item_inverter layout (two images, a checkbox and two
 * text views), plus the bindable SnInverter that drives them. Callers get an instance through the
 * static inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with the item_inverter layout id, and supplies DataBindingUtil's default binding component when
 * none is given. The concrete subclass implements setData by storing the inverter in mData, which
 * getData then returns, and scheduling a refresh of the name and serial texts.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

import common.model.SnInverter;

public abstract class ItemInverterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cart;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView serial;

  @Bindable
  protected SnInverter mData;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged. The view arguments land in
   * final fields, so a binding keeps the same view objects for its whole life.
   */
  protected ItemInverterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cart, CheckBox checkbox, ImageView image, TextView name, TextView serial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.checkbox = checkbox;
    this.image = image;
    this.name = name;
    this.serial = serial;
  }

  public abstract void setData(@Nullable SnInverter data);

  @Nullable
  public SnInverter getData() {
    return mData;
  }

  /**
   * The three public overloads each delegate to a component-taking overload with DataBindingUtil's
   * default component, so every creation path uses the same layout id.
   */
  @NonNull
  public static ItemInverterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInverterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_inverter and attaches the result to root only when attachToRoot is
    // true. Unlike the public overload above, root may be null here.
    return ViewDataBinding.<ItemInverterBinding>inflateInternal(inflater, R.layout.item_inverter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemInverterBinding>inflateInternal(inflater, R.layout.item_inverter, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemInverterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated. The cast relies on that view having come from
    // item_inverter.
    return (ItemInverterBinding)bind(component, view, R.layout.item_inverter);
  }
}
