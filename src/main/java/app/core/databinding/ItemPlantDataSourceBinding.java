/*
 * Wraps an inflated item_plant_data_source row and keeps direct references to its nine required
 * child views, so that filling a row needs no further lookups. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order. It either hands
 * all nine views to the private constructor or throws on the first id it cannot find. Callers then
 * read the public fields and use getRoot to reach the ConstraintLayout holding the row.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

/**
 * Holds the views of item_plant_data_source, one row of a plant's data sources.
 */
public final class ItemPlantDataSourceBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns it with that type rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonExport;

  @NonNull
  public final ImageButton buttonSettings;

  @NonNull
  public final TextView textArticleNumber;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSerialNumber;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so instances come only from bind, which has already checked that every child exists;
   * each final field is set once here.
   */
  private ItemPlantDataSourceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonExport, @NonNull ImageButton buttonSettings, @NonNull TextView textArticleNumber, @NonNull TextView textDate, @NonNull TextView textName, @NonNull TextView textSerialNumber, @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonExport = buttonExport;
    this.buttonSettings = buttonSettings;
    this.textArticleNumber = textArticleNumber;
    this.textDate = textDate;
    this.textName = textName;
    this.textSerialNumber = textSerialNumber;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and nothing added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false to LayoutInflater and adds the root by hand below, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_plant_data_source, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantDataSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonExport;
      ImageButton buttonExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonExport == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      ImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.textArticleNumber;
      TextView textArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textArticleNumber == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSerialNumber;
      TextView textSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumber == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ItemPlantDataSourceBinding((ConstraintLayout) rootView, buttonDelete, buttonExport, buttonSettings, textArticleNumber, textDate, textName, textSerialNumber, textStatus, textTime);
    }
    // id still holds the value assigned just before the break, which is the missing view's id. Its
    // full resource name goes into the exception message, so the failure points at the exact
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
