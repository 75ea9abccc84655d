/*
 * Binds a ConstraintLayout-rooted layout that holds a label, a value and a measure-unit text view.
 * inflate creates view_with_measure_unit and passes its root to bind. bind resolves the label,
 * then the measure unit, then the value. It either returns a binding holding all three or throws
 * for the first one that is missing.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

public final class ViewWithMeasureUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textMeasureUnit;

  @NonNull
  public final TextView textValue;

  private ViewWithMeasureUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLabel, @NonNull TextView textMeasureUnit, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textMeasureUnit = textMeasureUnit;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithMeasureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_* attributes are not applied until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithMeasureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the call returns the root. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_with_measure_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithMeasureUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // If the label exists but this id is absent, id is left at textMeasureUnit when the block
      // exits, and textValue is never searched.
      id = R.id.textMeasureUnit;
      TextView textMeasureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textMeasureUnit == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ViewWithMeasureUnitBinding((ConstraintLayout) rootView, textLabel, textMeasureUnit,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
