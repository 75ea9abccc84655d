/*
 * Binds view_date_field, a date entry made of a TextInputLayout and its TextInputEditText, both
 * required. inflate creates the view tree and hands the root to bind. bind fetches the edit text
 * first, then the layout, and builds the binding through the private constructor. If either lookup
 * fails, it throws with that view's resource name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of view_date_field.
 */
public final class ViewDateFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable field itself, kept apart from textFieldDate so callers can set text and read
   * input without going through the layout.
   */
  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final TextInputLayout textFieldDate;

  private ViewDateFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText editTextDate, @NonNull TextInputLayout textFieldDate) {
    this.rootView = rootView;
    this.editTextDate = editTextDate;
    this.textFieldDate = textFieldDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps LayoutInflater from returning the parent; the root is added to
    // parent by hand on the next lines.
    View root = inflater.inflate(R.layout.view_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The editable field is looked up first, so when both children are missing the exception
      // names editTextDate.
      id = R.id.editTextDate;
      TextInputEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.textFieldDate;
      TextInputLayout textFieldDate = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDate == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a ConstraintLayout.
      return new ViewDateFieldBinding((ConstraintLayout) rootView, editTextDate, textFieldDate);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
