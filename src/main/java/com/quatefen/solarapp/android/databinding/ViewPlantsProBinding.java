/*
 * Binds the view_plants_pro layout, a MaterialCardView holding the parts of a plant list: empty
 * and loading states, filter and sort bottom sheets, a filter and sort row, a RecyclerView and a
 * search view. Several of these are custom views from app.core.view. inflate produces the root and
 * hands it to bind, which resolves the seven children one after another and only then builds the
 * binding. A missing child stops the sequence and its id name is thrown in a NullPointerException,
 * so every field of a returned binding is non-null.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.EmptyView;
import app.core.view.LoadingView;
import app.core.view.SearchView;
import app.core.view.bottom_sheet.BottomSheetView;
import app.core.view.bottom_sheet.SortBottomSheetView;

import com.google.android.material.card.MaterialCardView;
import com.quatefen.solarapp.android.R;

public final class ViewPlantsProBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView to match the cast in bind. Changing the layout's top element means
   * changing both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared with full package names, while bind uses the imported short names; both refer to the
   * same app.core.view classes.
   */
  @NonNull
  public final app.core.view.EmptyView emptyPlantsPro;

  @NonNull
  public final app.core.view.LoadingView loadingPlantsPro;

  /**
   * The filter sheet is a plain BottomSheetView and the sort sheet a SortBottomSheetView. A view
   * of another type under either id fails with ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final app.core.view.bottom_sheet.BottomSheetView plantFilterBottomSheetPro;

  @NonNull
  public final app.core.view.bottom_sheet.SortBottomSheetView plantSortBottomSheetPro;

  @NonNull
  public final LinearLayout plantsFilterSortPro;

  @NonNull
  public final RecyclerView recyclerPlantsPro;

  @NonNull
  public final app.core.view.SearchView searchPlantsPro;

  private ViewPlantsProBinding(@NonNull MaterialCardView rootView,
      @NonNull app.core.view.EmptyView emptyPlantsPro,
      @NonNull app.core.view.LoadingView loadingPlantsPro,
      @NonNull app.core.view.bottom_sheet.BottomSheetView plantFilterBottomSheetPro,
      @NonNull app.core.view.bottom_sheet.SortBottomSheetView plantSortBottomSheetPro,
      @NonNull LinearLayout plantsFilterSortPro, @NonNull RecyclerView recyclerPlantsPro,
      @NonNull app.core.view.SearchView searchPlantsPro) {
    this.rootView = rootView;
    this.emptyPlantsPro = emptyPlantsPro;
    this.loadingPlantsPro = loadingPlantsPro;
    this.plantFilterBottomSheetPro = plantFilterBottomSheetPro;
    this.plantSortBottomSheetPro = plantSortBottomSheetPro;
    this.plantsFilterSortPro = plantsFilterSortPro;
    this.recyclerPlantsPro = recyclerPlantsPro;
    this.searchPlantsPro = searchPlantsPro;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the card itself, not the parent. The parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.view_plants_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantsProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order. The first null leaves its id in id for the message
    // below.
    missingId: {
      id = R.id.emptyPlantsPro;
      EmptyView emptyPlantsPro = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlantsPro == null) {
        break missingId;
      }

      id = R.id.loadingPlantsPro;
      LoadingView loadingPlantsPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlantsPro == null) {
        break missingId;
      }

      id = R.id.plantFilterBottomSheetPro;
      BottomSheetView plantFilterBottomSheetPro = ViewBindings.findChildViewById(rootView, id);
      if (plantFilterBottomSheetPro == null) {
        break missingId;
      }

      id = R.id.plantSortBottomSheetPro;
      SortBottomSheetView plantSortBottomSheetPro = ViewBindings.findChildViewById(rootView, id);
      if (plantSortBottomSheetPro == null) {
        break missingId;
      }

      id = R.id.plantsFilterSortPro;
      LinearLayout plantsFilterSortPro = ViewBindings.findChildViewById(rootView, id);
      if (plantsFilterSortPro == null) {
        break missingId;
      }

      id = R.id.recyclerPlantsPro;
      RecyclerView recyclerPlantsPro = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlantsPro == null) {
        break missingId;
      }

      id = R.id.searchPlantsPro;
      SearchView searchPlantsPro = ViewBindings.findChildViewById(rootView, id);
      if (searchPlantsPro == null) {
        break missingId;
      }

      // All seven children are non-null here, and the root cast needs a MaterialCardView.
      return new ViewPlantsProBinding((MaterialCardView) rootView, emptyPlantsPro, loadingPlantsPro,
          plantFilterBottomSheetPro, plantSortBottomSheetPro, plantsFilterSortPro,
          recyclerPlantsPro, searchPlantsPro);
    }
    // For instance, a layout lacking searchPlantsPro passes the first six checks and reports the
    // resource name of R.id.searchPlantsPro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
