/*
 * Declares the abstract binding for custom_neutral_dialog, exposing a button and two text views as
 * final fields that the subclass constructor fills once. It has no variables, so callers set the
 * views directly. Each inflate and bind overload passes R.layout.custom_neutral_dialog to
 * ViewDataBinding, using the default DataBindingComponent or the caller's.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

/**
 * Single-button dialog: a title, a text and the button; texts are set from code.
 */
public abstract class CustomNeutralDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 as the local field count, since nothing is observed.
   */
  protected CustomNeutralDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static CustomNeutralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNeutralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; the layout id selects the implementation that is built.
    return ViewDataBinding.<CustomNeutralDialogBinding>inflateInternal(inflater, R.layout.custom_neutral_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNeutralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the dialog root gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNeutralDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-taking form with a null parent and attach false.
    return ViewDataBinding.<CustomNeutralDialogBinding>inflateInternal(inflater, R.layout.custom_neutral_dialog, null, false, component);
  }

  public static CustomNeutralDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated custom_neutral_dialog, or the layout id will not
    // match its views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNeutralDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the implementation for this layout id over the given view tree instead of inflating a
    // new one.
    return (CustomNeutralDialogBinding)bind(component, view, R.layout.custom_neutral_dialog);
  }
}
