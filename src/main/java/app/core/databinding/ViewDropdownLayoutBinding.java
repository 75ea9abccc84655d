/*
 * Binds view_dropdown_layout, a TextInputLayout wrapping a MaterialAutoCompleteTextView, both
 * required. inflate builds the tree and calls bind on its root. bind looks up the auto-complete
 * view and then the layout. It passes both to the private constructor, or throws with the resource
 * name of the first one missing.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of view_dropdown_layout.
 */
public final class ViewDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view that shows the dropdown and holds the chosen text.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteDropdown;

  /**
   * The surrounding layout, kept as its own field so the hint, error or other decoration can be
   * set on it directly.
   */
  @NonNull
  public final TextInputLayout textFieldDropdown;

  private ViewDropdownLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialAutoCompleteTextView autoCompleteDropdown, @NonNull TextInputLayout textFieldDropdown) {
    this.rootView = rootView;
    this.autoCompleteDropdown = autoCompleteDropdown;
    this.textFieldDropdown = textFieldDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added to parent below, so the value passed to bind is
    // the dropdown's root.
    View root = inflater.inflate(R.layout.view_dropdown_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropdownLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.autoCompleteDropdown;
      MaterialAutoCompleteTextView autoCompleteDropdown = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteDropdown == null) {
        break missingId;
      }

      id = R.id.textFieldDropdown;
      TextInputLayout textFieldDropdown = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDropdown == null) {
        break missingId;
      }

      // All lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new ViewDropdownLayoutBinding((ConstraintLayout) rootView, autoCompleteDropdown, textFieldDropdown);
    }
    // The message carries the full resource name of the id tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
