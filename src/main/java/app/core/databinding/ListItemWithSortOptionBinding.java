package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds the views of list_item_with_sort_option: the item text and the asc/desc toggle.
 */
public final class ListItemWithSortOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemTextView;

  @NonNull
  public final MaterialButtonToggleGroup sortOption;

  @NonNull
  public final MaterialButton sortOptionAsc;

  @NonNull
  public final MaterialButton sortOptionDesc;

  private ListItemWithSortOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemTextView, @NonNull MaterialButtonToggleGroup sortOption,
      @NonNull MaterialButton sortOptionAsc, @NonNull MaterialButton sortOptionDesc) {
    this.rootView = rootView;
    this.listItemTextView = listItemTextView;
    this.sortOption = sortOption;
    this.sortOptionAsc = sortOptionAsc;
    this.sortOptionDesc = sortOptionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWithSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_with_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithSortOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listItemTextView;
      TextView listItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextView == null) {
        break missingId;
      }

      id = R.id.sortOption;
      MaterialButtonToggleGroup sortOption = ViewBindings.findChildViewById(rootView, id);
      if (sortOption == null) {
        break missingId;
      }

      id = R.id.sortOptionAsc;
      MaterialButton sortOptionAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionAsc == null) {
        break missingId;
      }

      id = R.id.sortOptionDesc;
      MaterialButton sortOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionDesc == null) {
        break missingId;
      }

      return new ListItemWithSortOptionBinding((LinearLayout) rootView, listItemTextView,
          sortOption, sortOptionAsc, sortOptionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
