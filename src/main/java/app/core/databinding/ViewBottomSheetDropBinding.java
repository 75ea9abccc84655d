/*
 * Binds view_bottom_sheet_drop, which needs two children: a TextInputLayout and a view with id
 * view_click. inflate builds the layout and passes the root to bind. bind finds both children or
 * throws naming the one absent, and the private constructor stores them next to the
 * ConstraintLayout root.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of view_bottom_sheet_drop: the field and the view that catches its clicks.
 */
public final class ViewBottomSheetDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout textField;

  /**
   * Typed as a plain View because bind only needs a view with this id to exist; any view class
   * passes the lookup.
   */
  @NonNull
  public final View viewClick;

  private ViewBottomSheetDropBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout textField, @NonNull View viewClick) {
    this.rootView = rootView;
    this.textField = textField;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent below only when asked, so bind always gets the
    // layout's root.
    View root = inflater.inflate(R.layout.view_bottom_sheet_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetDropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // This resource id is view_click with an underscore, while the field is named viewClick.
      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ViewBottomSheetDropBinding((ConstraintLayout) rootView, textField, viewClick);
    }
    // Reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
