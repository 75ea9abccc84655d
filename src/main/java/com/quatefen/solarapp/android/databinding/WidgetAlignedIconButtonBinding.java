/*
 * Declares the data-binding type for widget_aligned_icon_button: a row of left, center and right
 * buttons under a root ConstraintLayout, each button a ConstraintLayout with an icon and a text.
 * The view fields are set once, in the constructor, by a concrete subclass. The static inflate and
 * bind methods hand the layout id to ViewDataBinding or DataBindingUtil, which build the matching
 * implementation. The overloads without a component use DataBindingUtil's default component, and
 * the deprecated ones pass the given component through.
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

public abstract class WidgetAlignedIconButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonCenter;

  @NonNull
  public final ConstraintLayout buttonLeft;

  @NonNull
  public final ConstraintLayout buttonRight;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * A field named root, distinct from the getRoot() accessor inherited from ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The implementation
   * shown passes 0.
   */
  protected WidgetAlignedIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonCenter, ConstraintLayout buttonLeft, ConstraintLayout buttonRight,
      ImageView iconCenter, ImageView iconLeft, ImageView iconRight, ConstraintLayout root,
      TextView textCenter, TextView textLeft, TextView textRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCenter = buttonCenter;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.iconCenter = iconCenter;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.root = root;
    this.textCenter = textCenter;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @NonNull
  public static WidgetAlignedIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetAlignedIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using the supplied component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_aligned_icon_button, null, false, component);
  }

  @NonNull
  public static WidgetAlignedIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetAlignedIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, which receives
    // attachToParent directly.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_aligned_icon_button, parent, attachToParent, component);
  }

  public static WidgetAlignedIconButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAlignedIconButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to create for view, and the
    // result is cast to this type.
    return (WidgetAlignedIconButtonBinding)bind(component, view, R.layout.widget_aligned_icon_button);
  }
}
