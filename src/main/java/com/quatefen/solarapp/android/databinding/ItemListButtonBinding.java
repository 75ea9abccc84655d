/*
 * Wraps the item_list_button layout, whose Button is exposed as buttonView, together with a
 * bindable ListButton that supplies the button's text and bold state. setButton is implemented by
 * the concrete subclass: it stores the ListButton in mButton and schedules a refresh, and
 * getButton returns the last value set. The static factories all resolve to inflateInternal or
 * bind with the item_list_button layout id. When the caller gives no binding component,
 * DataBindingUtil's default one is used.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.adapter.ListButton;

public abstract class ItemListButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonView;

  /**
   * May be null, in which case the next rebind gives the button null text and passes false to the
   * bold adapter.
   */
  @Bindable
  protected ListButton mButton;

  /**
   * buttonView is both the root and the only bound view of this layout, as the subclass shows by
   * reading it from slot 0.
   */
  protected ItemListButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
  }

  /**
   * Text and bold state are copied from the ListButton only when a rebind runs after this call.
   */
  public abstract void setButton(@Nullable ListButton button);

  @Nullable
  public ListButton getButton() {
    return mButton;
  }

  @NonNull
  public static ItemListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The non-null root is used for layout
    // params and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as above, but root is nullable here.
    return ViewDataBinding.<ItemListButtonBinding>inflateInternal(inflater, R.layout.item_list_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
    return ViewDataBinding.<ItemListButtonBinding>inflateInternal(inflater, R.layout.item_list_button, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemListButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_list_button.
    return (ItemListButtonBinding)bind(component, view, R.layout.item_list_button);
  }
}
