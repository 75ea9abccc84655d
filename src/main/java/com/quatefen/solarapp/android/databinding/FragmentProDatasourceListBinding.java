/*
 * Holds direct references to the views of the data source list layout, whose root is a material
 * card. inflate creates the layout unattached and then binds it. bind looks up each required child
 * by id and builds the holder, or throws when a child is missing. The fields are final and set
 * once in the private constructor, so a holder always refers to one complete inflated view tree.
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

public final class FragmentProDatasourceListBinding implements ViewBinding {

  @NonNull private final MaterialCardView rootView;

  @NonNull public final BottomSheetView datasourceFilterBottomSheetPro;

  @NonNull public final SortBottomSheetView datasourceSortBottomSheetPro;

  @NonNull public final LinearLayout datasourcesFilterSortPro;

  @NonNull public final EmptyView emptyPlantsPro;

  @NonNull public final LoadingView loadingDatasourcesPro;

  @NonNull public final RecyclerView recyclerDatasourcesPro;

  @NonNull public final SearchView searchDatasourcesPro;

  private FragmentProDatasourceListBinding(@NonNull MaterialCardView rootView,
      @NonNull BottomSheetView datasourceFilterBottomSheetPro,
      @NonNull SortBottomSheetView datasourceSortBottomSheetPro,
      @NonNull LinearLayout datasourcesFilterSortPro, @NonNull EmptyView emptyPlantsPro,
      @NonNull LoadingView loadingDatasourcesPro, @NonNull RecyclerView recyclerDatasourcesPro,
      @NonNull SearchView searchDatasourcesPro) {
    this.rootView = rootView;
    this.datasourceFilterBottomSheetPro = datasourceFilterBottomSheetPro;
    this.datasourceSortBottomSheetPro = datasourceSortBottomSheetPro;
    this.datasourcesFilterSortPro = datasourcesFilterSortPro;
    this.emptyPlantsPro = emptyPlantsPro;
    this.loadingDatasourcesPro = loadingDatasourcesPro;
    this.recyclerDatasourcesPro = recyclerDatasourcesPro;
    this.searchDatasourcesPro = searchDatasourcesPro;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDatasourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDatasourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. The root is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_datasource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDatasourceListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it names exactly the first
    // missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.datasourceFilterBottomSheetPro;
      BottomSheetView datasourceFilterBottomSheetPro = ViewBindings.findChildViewById(rootView, id);
      if (datasourceFilterBottomSheetPro == null) {
        break missingId;
      }

      id = R.id.datasourceSortBottomSheetPro;
      SortBottomSheetView datasourceSortBottomSheetPro = ViewBindings.findChildViewById(rootView, id);
      if (datasourceSortBottomSheetPro == null) {
        break missingId;
      }

      id = R.id.datasourcesFilterSortPro;
      LinearLayout datasourcesFilterSortPro = ViewBindings.findChildViewById(rootView, id);
      if (datasourcesFilterSortPro == null) {
        break missingId;
      }

      id = R.id.emptyPlantsPro;
      EmptyView emptyPlantsPro = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlantsPro == null) {
        break missingId;
      }

      id = R.id.loadingDatasourcesPro;
      LoadingView loadingDatasourcesPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingDatasourcesPro == null) {
        break missingId;
      }

      id = R.id.recyclerDatasourcesPro;
      RecyclerView recyclerDatasourcesPro = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatasourcesPro == null) {
        break missingId;
      }

      id = R.id.searchDatasourcesPro;
      SearchView searchDatasourcesPro = ViewBindings.findChildViewById(rootView, id);
      if (searchDatasourcesPro == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new FragmentProDatasourceListBinding((MaterialCardView) rootView,
          datasourceFilterBottomSheetPro, datasourceSortBottomSheetPro, datasourcesFilterSortPro,
          emptyPlantsPro, loadingDatasourcesPro, recyclerDatasourcesPro, searchDatasourcesPro);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
