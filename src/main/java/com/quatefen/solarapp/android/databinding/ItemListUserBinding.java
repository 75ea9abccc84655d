/*
 * Exposes the remove ImageButton of the item_list_user layout and holds a bindable Credentials
 * object. The subclass shows that object's email address in a text view that is not public. The
 * subclass implements setCredentials by storing the value in mCredentials and scheduling a
 * refresh, and getCredentials returns what was last set. All static inflate and bind factories end
 * in inflateInternal or bind with the item_list_user layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.authentication.Credentials;

public abstract class ItemListUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton remove;

  /**
   * Null is allowed; the email text is then set to null on the next rebind.
   */
  @Bindable
  protected Credentials mCredentials;

  /**
   * Only remove is public, so callers change the email text solely through setCredentials.
   */
  protected ItemListUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remove = remove;
  }

  /**
   * The email text updates only after the scheduled rebind runs, not inside this call.
   */
  public abstract void setCredentials(@Nullable Credentials credentials);

  @Nullable
  public Credentials getCredentials() {
    return mCredentials;
  }

  @NonNull
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The non-null root supplies layout params and is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as above, with root allowed to be null.
    return ViewDataBinding.<ItemListUserBinding>inflateInternal(inflater, R.layout.item_list_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemListUserBinding>inflateInternal(inflater, R.layout.item_list_user, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemListUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_user.
    return (ItemListUserBinding)bind(component, view, R.layout.item_list_user);
  }
}
