/*
 * Binds the multi-selection layout, whose root is a ConstraintLayout, to typed references for its
 * done button, list and search field. Either inflate overload creates the layout and hands the
 * root to bind. Callers may also pass an already inflated root straight to bind. bind looks up
 * each required child once and stores it in a final field. The binding holds no other state, and
 * getRoot returns the same root view that was given to bind.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;
import app.core.view.SearchView;

public final class ViewMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMultiSelectionDone;

  @NonNull
  public final RecyclerView recyclerMultiSelection;

  @NonNull
  public final SearchView searchMultiSelection;

  private ViewMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMultiSelectionDone, @NonNull RecyclerView recyclerMultiSelection,
      @NonNull SearchView searchMultiSelection) {
    this.rootView = rootView;
    this.buttonMultiSelectionDone = buttonMultiSelectionDone;
    this.recyclerMultiSelection = recyclerMultiSelection;
    this.searchMultiSelection = searchMultiSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets parent build layout params for the
    // root, yet makes inflate return the root itself rather than the parent. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.buttonMultiSelectionDone;
      Button buttonMultiSelectionDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonMultiSelectionDone == null) {
        break missingId;
      }

      // If the button is found but the list is not, id still holds the list id at the break, so
      // the error names the list and the search view is never looked up.
      id = R.id.recyclerMultiSelection;
      RecyclerView recyclerMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMultiSelection == null) {
        break missingId;
      }

      id = R.id.searchMultiSelection;
      SearchView searchMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (searchMultiSelection == null) {
        break missingId;
      }

      return new ViewMultiSelectionBinding((ConstraintLayout) rootView, buttonMultiSelectionDone,
          recyclerMultiSelection, searchMultiSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
