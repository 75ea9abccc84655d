/*
 * Declares the typed handle for the widget_info_value layout. It holds an image view, two text
 * views, three nullable bindable values (a drawable, a label and a value) and the static factories
 * that inflate or bind the layout. The setters are abstract, and the getters return the last
 * stored value rather than reading the views.
 */
package com.quatefen.solarapp.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class WidgetInfoValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * Bindable fields that the concrete subclass writes; getImage, getLabel and getValue read them
   * back.
   */
  @Bindable
  protected Drawable mImage;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  /**
   * Stores the three views as given and hands the binding component, root and observable field
   * count to the base class.
   */
  protected WidgetInfoValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  /**
   * Abstract; a concrete subclass decides how the drawable reaches imageView, and the label and
   * value setters below follow the same contract.
   */
  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static WidgetInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetInfoValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetInfoValueBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.widget_info_value.
    return ViewDataBinding.<WidgetInfoValueBinding>inflateInternal(inflater, R.layout.widget_info_value, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetInfoValueBinding>inflateInternal(inflater, R.layout.widget_info_value, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WidgetInfoValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the base class's bind to this type.
    return (WidgetInfoValueBinding)bind(component, view, R.layout.widget_info_value);
  }
}
