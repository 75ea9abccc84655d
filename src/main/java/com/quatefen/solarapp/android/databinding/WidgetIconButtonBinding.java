/*
 * Declares the typed handle for the widget_icon_button layout. It holds eleven non-null view
 * references, which the constructor fills once, and four nullable bindable values in protected
 * fields. Static factories inflate or bind the layout. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, and the getters only return what that
 * subclass last stored.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class WidgetIconButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView element;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconButton;

  @NonNull
  public final ImageView iconWifi;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout textButton;

  @NonNull
  public final TextView title;

  /**
   * Read back by getBackgroundColor and written by the subclass in setBackgroundColor; the three
   * fields below follow the same pattern.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected String mCount;

  @Bindable
  protected Integer mForegroundColor;

  @Bindable
  protected Boolean mHasWifiIcon;

  /**
   * Stores each view exactly as the caller located it; _localFieldCount goes straight to the base
   * class, which uses it as the number of observable fields it tracks.
   */
  protected WidgetIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countLabel, TextView description, CardView element, ImageView icon,
      ConstraintLayout iconButton, ImageView iconWifi, ConstraintLayout root, TextView subtitle,
      TextView text, ConstraintLayout textButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countLabel = countLabel;
    this.description = description;
    this.element = element;
    this.icon = icon;
    this.iconButton = iconButton;
    this.iconWifi = iconWifi;
    this.root = root;
    this.subtitle = subtitle;
    this.text = text;
    this.textButton = textButton;
    this.title = title;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind; the getter below
   * returns the stored field and does not read the view.
   */
  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  public abstract void setForegroundColor(@Nullable Integer foregroundColor);

  @Nullable
  public Integer getForegroundColor() {
    return mForegroundColor;
  }

  public abstract void setHasWifiIcon(@Nullable Boolean hasWifiIcon);

  @Nullable
  public Boolean getHasWifiIcon() {
    return mHasWifiIcon;
  }

  /**
   * Uses the default binding component set on DataBindingUtil by delegating to the four-argument
   * overload; attachToRoot keeps LayoutInflater's meaning.
   */
  @NonNull
  public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  @NonNull
  public static WidgetIconButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: the base class inflates R.layout.widget_icon_button and
    // returns its binding, typed by the explicit generic argument.
    return ViewDataBinding.<WidgetIconButtonBinding>inflateInternal(inflater, R.layout.widget_icon_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetIconButtonBinding>inflateInternal(inflater, R.layout.widget_icon_button, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WidgetIconButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind with this layout id and narrows the result to this
    // type.
    return (WidgetIconButtonBinding)bind(component, view, R.layout.widget_icon_button);
  }
}
