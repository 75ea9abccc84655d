/*
 * Abstract data-binding holder for the inverter list layout. It stores final references to
 * fourteen views and four bindable values: empty text, submit text, and camera and add visibility.
 * The concrete subclass implements the setters and applies the values to the views. The static
 * inflate and bind methods all pass through ViewDataBinding with the fragment_inverter_list layout
 * id, using the default binding component unless one is passed. Getters only return the last
 * stored value, which reaches the views on the subclass's next binding pass.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.LoadingView;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.scanner.views.ScannerView;

public abstract class FragmentInverterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton add;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Button buttonUnselectPlant;

  @NonNull
  public final LinearLayout containerLabels;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final ImageView imageExplanation;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialCardView plantsCard;

  @NonNull
  public final LoadingView proShopLoadingView;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final Button submit;

  /**
   * Shown in emptyListLabel by the subclass; null is allowed and starts as null.
   */
  @Bindable
  protected String mEmptyText;

  /**
   * Shown as the submit button's text; null until set.
   */
  @Bindable
  protected String mSubmitText;

  /**
   * Drives scannerView visibility in the subclass; false until set.
   */
  @Bindable
  protected boolean mShowCamera;

  /**
   * Drives the add button's visibility; false until set.
   */
  @Bindable
  protected boolean mShowAdd;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the subclass passes 0. The views arrive already resolved, so this constructor only stores
   * them.
   */
  protected FragmentInverterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton add, TextView amount, Barrier barrier, Barrier barrierTop,
      Button buttonUnselectPlant, LinearLayout containerLabels, TextView emptyListLabel,
      ImageView imageExplanation, TextView label, RecyclerView list, MaterialCardView plantsCard,
      LoadingView proShopLoadingView, ScannerView scannerView, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.barrier = barrier;
    this.barrierTop = barrierTop;
    this.buttonUnselectPlant = buttonUnselectPlant;
    this.containerLabels = containerLabels;
    this.emptyListLabel = emptyListLabel;
    this.imageExplanation = imageExplanation;
    this.label = label;
    this.list = list;
    this.plantsCard = plantsCard;
    this.proShopLoadingView = proShopLoadingView;
    this.scannerView = scannerView;
    this.submit = submit;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the label changes on
   * the next binding pass rather than immediately.
   */
  public abstract void setEmptyText(@Nullable String emptyText);

  /**
   * Returns the stored value, which can be newer than what the view shows while a rebind is
   * pending.
   */
  @Nullable
  public String getEmptyText() {
    return mEmptyText;
  }

  public abstract void setSubmitText(@Nullable String submitText);

  @Nullable
  public String getSubmitText() {
    return mSubmitText;
  }

  /**
   * Like the other setters, the new visibility is applied on the next binding pass, not during
   * this call.
   */
  public abstract void setShowCamera(boolean showCamera);

  public boolean getShowCamera() {
    return mShowCamera;
  }

  public abstract void setShowAdd(boolean showAdd);

  public boolean getShowAdd() {
    return mShowAdd;
  }

  @NonNull
  public static FragmentInverterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInverterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the component overload with the default component so both paths share one
    // inflation call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInverterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding is created. The generic cast is unchecked, so the layout
    // must correspond to this class.
    return ViewDataBinding.<FragmentInverterListBinding>inflateInternal(inflater, R.layout.fragment_inverter_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInverterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, using the component given.
    return ViewDataBinding.<FragmentInverterListBinding>inflateInternal(inflater, R.layout.fragment_inverter_list, null, false, component);
  }

  public static FragmentInverterListBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInverterListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from this layout id, so the view must come from
    // fragment_inverter_list for the cast to hold.
    return (FragmentInverterListBinding)bind(component, view, R.layout.fragment_inverter_list);
  }
}
