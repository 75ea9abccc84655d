/*
 * Holds typed references to the five views of the event title row and the two bindable values that
 * drive them: an EventTitle and a divider flag. Callers get an instance through inflate or bind,
 * then push values with setData and setShowDivider. The subclass records what changed and copies
 * the values into the views later, when bindings run. The getters only read back the last stored
 * values and never touch the views.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.adapter.EventTitle;

public abstract class ItemEventTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Last value passed to setData; it may be null, and then the title is cleared and the image gets
   * a color-0 tint at the next rebind.
   */
  @Bindable
  protected EventTitle mData;

  @Bindable
  protected boolean mShowDivider;

  protected ItemEventTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, View divider, ImageView image, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.divider = divider;
    this.image = image;
    this.root = root;
    this.title = title;
  }

  /**
   * In ItemEventTitleBindingImpl this stores the value and schedules a rebind, so the views change
   * only when bindings execute, not during this call.
   */
  public abstract void setData(@Nullable EventTitle data);

  @Nullable
  public EventTitle getData() {
    return mData;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEventTitleBinding>inflateInternal(inflater, R.layout.item_event_title, null, false, component);
  }

  @NonNull
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the one-argument form, except the parent can supply layout parameters and, if
    // attachToRoot is true, receives the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventTitleBinding>inflateInternal(inflater, R.layout.item_event_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_event_title.
    return (ItemEventTitleBinding)bind(component, view, R.layout.item_event_title);
  }
}
