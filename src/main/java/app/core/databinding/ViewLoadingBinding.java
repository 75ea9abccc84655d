/*
 * Binds view_loading, a LinearLayout holding a CircularProgressIndicator and a title, both
 * required. inflate creates the layout and passes its root to bind. bind finds the indicator, then
 * the title, and builds the binding, or throws with the name of the first one missing.
 */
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of view_loading.
 */
public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Shares the id name title with the one in ViewHeaderBinding; each bind searches only inside its
   * own root.
   */
  @NonNull
  public final TextView title;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and the root is added below, so bind gets the loading layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The indicator is looked up first, so it is the one named when both children are missing.
      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root element of view_loading to be a LinearLayout.
      return new ViewLoadingBinding((LinearLayout) rootView, circularProgressIndicator, title);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
