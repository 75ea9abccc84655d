/*
 * Binds the percent layout, rooted in a ConstraintLayout, to typed references for its four text
 * views. inflate creates the view_percent layout and passes the root to bind. bind checks each
 * required child in a fixed order and stores it in a public final field. A missing child ends
 * binding with an exception naming the first absent id.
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

public final class ViewPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelValue;

  @NonNull
  public final TextView textPercentSign;

  @NonNull
  public final TextView textPercentValue;

  private ViewPercentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textLabel,
      @NonNull TextView textLabelValue, @NonNull TextView textPercentSign,
      @NonNull TextView textPercentValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textLabelValue = textLabelValue;
    this.textPercentSign = textPercentSign;
    this.textPercentValue = textPercentValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPercentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.textLabel;
      // findChildViewById looks only among rootView's descendants, not at rootView itself, so a
      // root that carries one of these ids does not satisfy the lookup.
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textLabelValue;
      TextView textLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (textLabelValue == null) {
        break missingId;
      }

      id = R.id.textPercentSign;
      TextView textPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (textPercentSign == null) {
        break missingId;
      }

      id = R.id.textPercentValue;
      TextView textPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (textPercentValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type passed
      // to bind throws ClassCastException after all four lookups succeed.
      return new ViewPercentBinding((ConstraintLayout) rootView, textLabel, textLabelValue,
          textPercentSign, textPercentValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
