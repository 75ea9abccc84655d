/*
 * Binds the toolbar layout to its five children: a menu button, a logo, primary and secondary
 * text, and a right-hand button. inflate loads view_toolbar and passes the root to bind, which
 * looks up each child by id under the ConstraintLayout root and fails on the first one that is
 * absent. Resource ids here are snake_case while fields are camelCase, and the lookups use the ids
 * exactly as they are declared in R.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView secondaryText;

  private ViewToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonMenu,
      @NonNull ImageView logo, @NonNull TextView primaryText, @NonNull ImageView rightButton,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.logo = logo;
    this.primaryText = primaryText;
    this.rightButton = rightButton;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are dropped until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params; attaching is done afterwards so that the
    // returned view is the root. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.button_menu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The five lookups run in order; if only secondary_text is missing, the first four succeed
      // and the exception names secondary_text.
      id = R.id.right_button;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewToolbarBinding((ConstraintLayout) rootView, buttonMenu, logo, primaryText,
          rightButton, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
