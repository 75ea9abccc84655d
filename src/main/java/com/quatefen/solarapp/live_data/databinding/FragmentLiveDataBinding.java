/*
 * Binds the live data screen layout to typed references: inflate turns the fragment_live_data
 * layout into a view tree and passes its root to bind, which looks up each required child by id
 * and stores it in a final field. The root is a SwipeRefreshLayout that also serves as the
 * swipeRefreshLiveData field. It holds a loading view, the consumption, generation, state of
 * charge and wallbox cards, two spacers and the web inverters view. bind can also be called
 * directly on a view tree inflated elsewhere, as long as it uses the same ids and root type.
 */
package com.quatefen.solarapp.live_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.live_data.R;
import com.quatefen.solarapp.live_data.views.PlantConsumptionCardView;
import com.quatefen.solarapp.live_data.views.PlantGenerationCardView;
import com.quatefen.solarapp.live_data.views.PlantStateOfChargeCardView;
import com.quatefen.solarapp.live_data.views.PlantWallboxCardView;
import com.quatefen.solarapp.live_data.views.WebInvertersView;

/** @noinspection ALL */
public final class FragmentLiveDataBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLiveData, and returned by getRoot().
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PlantConsumptionCardView plantConsumptionCard;

  @NonNull
  public final PlantGenerationCardView plantGenerationCard;

  @NonNull
  public final PlantStateOfChargeCardView plantStateOfCharge;

  @NonNull
  public final PlantWallboxCardView plantWallboxCard;

  @NonNull
  public final Space spacerPlantConsumption;

  @NonNull
  public final Space spacerPlantWallbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLiveData;

  @NonNull
  public final WebInvertersView webInverters;

  private FragmentLiveDataBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingView loadingView, @NonNull PlantConsumptionCardView plantConsumptionCard,
      @NonNull PlantGenerationCardView plantGenerationCard,
      @NonNull PlantStateOfChargeCardView plantStateOfCharge,
      @NonNull PlantWallboxCardView plantWallboxCard, @NonNull Space spacerPlantConsumption,
      @NonNull Space spacerPlantWallbox, @NonNull SwipeRefreshLayout swipeRefreshLiveData,
      @NonNull WebInvertersView webInverters) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.plantConsumptionCard = plantConsumptionCard;
    this.plantGenerationCard = plantGenerationCard;
    this.plantStateOfCharge = plantStateOfCharge;
    this.plantWallboxCard = plantWallboxCard;
    this.spacerPlantConsumption = spacerPlantConsumption;
    this.spacerPlantWallbox = spacerPlantWallbox;
    this.swipeRefreshLiveData = swipeRefreshLiveData;
    this.webInverters = webInverters;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_live_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id at the
    // first view that was not found; for example, if loadingView is found but plantConsumptionCard
    // is not, the exception names plantConsumptionCard and the remaining lookups are skipped.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.plantConsumptionCard;
      PlantConsumptionCardView plantConsumptionCard = ViewBindings.findChildViewById(rootView, id);
      if (plantConsumptionCard == null) {
        break missingId;
      }

      id = R.id.plantGenerationCard;
      PlantGenerationCardView plantGenerationCard = ViewBindings.findChildViewById(rootView, id);
      if (plantGenerationCard == null) {
        break missingId;
      }

      id = R.id.plantStateOfCharge;
      PlantStateOfChargeCardView plantStateOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (plantStateOfCharge == null) {
        break missingId;
      }

      id = R.id.plantWallboxCard;
      PlantWallboxCardView plantWallboxCard = ViewBindings.findChildViewById(rootView, id);
      if (plantWallboxCard == null) {
        break missingId;
      }

      id = R.id.spacerPlantConsumption;
      Space spacerPlantConsumption = ViewBindings.findChildViewById(rootView, id);
      if (spacerPlantConsumption == null) {
        break missingId;
      }

      id = R.id.spacerPlantWallbox;
      Space spacerPlantWallbox = ViewBindings.findChildViewById(rootView, id);
      if (spacerPlantWallbox == null) {
        break missingId;
      }

      // The swipeRefreshLiveData view is the root itself, so it is cast rather than looked up
      // among the children; a root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLiveData = (SwipeRefreshLayout) rootView;

      id = R.id.webInverters;
      WebInvertersView webInverters = ViewBindings.findChildViewById(rootView, id);
      if (webInverters == null) {
        break missingId;
      }

      return new FragmentLiveDataBinding((SwipeRefreshLayout) rootView, loadingView,
          plantConsumptionCard, plantGenerationCard, plantStateOfCharge, plantWallboxCard,
          spacerPlantConsumption, spacerPlantWallbox, swipeRefreshLiveData, webInverters);
    }
    // getResourceName gives the package:type/entry form of the missing id, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
