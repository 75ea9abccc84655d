/*
 * Gives typed access to the eight text views of the generation details layout: four values, each
 * paired with a label. It has no bindable variables, so callers write text into the views
 * directly. Instances come from inflate, which builds the views from item_generation_details, or
 * bind, which wraps views already inflated from it. The overloads without a component argument
 * pass DataBindingUtil's default component; the ones that take a component are deprecated.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.R;

public abstract class ItemGenerationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView co2Saving;

  @NonNull
  public final TextView co2SavingLabel;

  @NonNull
  public final TextView feed;

  @NonNull
  public final TextView feedLabel;

  @NonNull
  public final TextView generation;

  @NonNull
  public final TextView generationLabel;

  @NonNull
  public final TextView ownConsumption;

  @NonNull
  public final TextView ownConsumptionLabel;

  /**
   * The views are stored in final fields once and never reassigned, so a holder can keep this
   * binding and reuse the same view references.
   */
  protected ItemGenerationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView co2Saving, TextView co2SavingLabel, TextView feed, TextView feedLabel,
      TextView generation, TextView generationLabel, TextView ownConsumption,
      TextView ownConsumptionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.co2Saving = co2Saving;
    this.co2SavingLabel = co2SavingLabel;
    this.feed = feed;
    this.feedLabel = feedLabel;
    this.generation = generation;
    this.generationLabel = generationLabel;
    this.ownConsumption = ownConsumption;
    this.ownConsumptionLabel = ownConsumptionLabel;
  }

  @NonNull
  public static ItemGenerationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenerationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view tree detached, for the caller to add.
    return ViewDataBinding.<ItemGenerationDetailsBinding>inflateInternal(inflater, R.layout.item_generation_details, null, false, component);
  }

  @NonNull
  public static ItemGenerationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenerationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated views are added to root; when it
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemGenerationDetailsBinding>inflateInternal(inflater, R.layout.item_generation_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenerationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenerationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_generation_details.
    return (ItemGenerationDetailsBinding)bind(component, view, R.layout.item_generation_details);
  }
}
