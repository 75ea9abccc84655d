/*
 * Gives typed access to the error view layout's image, text and root container, and provides the
 * static inflate and bind entry points for widget_error_view. Overloads without a component
 * argument fill in DataBindingUtil's default component. They delegate to the overloads that pass
 * the layout id to ViewDataBinding, whose returned binding fills the three final view fields
 * through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class WidgetErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * This field is separate from ViewDataBinding's getRoot(). It holds whatever ConstraintLayout
   * the concrete binding passes for this parameter.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  /**
   * The views are assigned once here, and their order must match the caller's arguments.
   */
  protected WidgetErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, detached, for the caller to attach.
    return ViewDataBinding.<WidgetErrorViewBinding>inflateInternal(inflater, R.layout.widget_error_view, null, false, component);
  }

  @NonNull
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to that parent.
    return ViewDataBinding.<WidgetErrorViewBinding>inflateInternal(inflater, R.layout.widget_error_view, root, attachToRoot, component);
  }

  public static WidgetErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding applies to the view, and the result is cast to this
    // type.
    return (WidgetErrorViewBinding)bind(component, view, R.layout.widget_error_view);
  }
}
