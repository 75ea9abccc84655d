/*
 * View binding for fragment_data_source_export with no data binding: the inflate overloads inflate
 * the layout detached, add it to the parent on request, and hand the root to bind. bind looks up
 * the save button, loading view and both date fields in that order and only then builds the
 * holder. The fields are final references, so a returned binding always has all four views.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.DateField;
import app.core.view.LoadingView;

import com.google.android.material.button.MaterialButton;
import com.quatefen.solarapp.android.R;

/**
 * View binding for the data source export screen: the two date fields, the save button and the
 * loading view. bind() fails when any of them is absent from the layout.
 */
public final class FragmentDataSourceExportBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LoadingView dataSourceExportLoadingView;

  @NonNull
  public final DateField dateFieldFrom;

  @NonNull
  public final DateField dateFieldTo;

  private FragmentDataSourceExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull LoadingView dataSourceExportLoadingView,
      @NonNull DateField dateFieldFrom, @NonNull DateField dateFieldTo) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.dataSourceExportLoadingView = dataSourceExportLoadingView;
    this.dateFieldFrom = dateFieldFrom;
    this.dateFieldTo = dateFieldTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataSourceExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataSourceExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_data_source_export, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataSourceExportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the message after the block names the view that was
      // missing.
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dataSourceExportLoadingView;
      LoadingView dataSourceExportLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceExportLoadingView == null) {
        break missingId;
      }

      id = R.id.dateFieldFrom;
      DateField dateFieldFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldFrom == null) {
        break missingId;
      }

      id = R.id.dateFieldTo;
      DateField dateFieldTo = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldTo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentDataSourceExportBinding((ConstraintLayout) rootView, buttonSave,
          dataSourceExportLoadingView, dateFieldFrom, dateFieldTo);
    }
    // getResourceName gives the full package:type/entry name, so a missing buttonSave yields a
    // message ending in id/buttonSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
