/*
 * Binds the token details screen layout to typed references for its buttons, token field, loading
 * indicator and title. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind resolves nine child IDs in a fixed order and either builds the binding or throws
 * naming the first ID it could not find. The binding stores only final references, so it stays
 * tied to the single view tree it was built from.
 */
package com.quatefen.solarapp.plant_datasource_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.plant_datasource_details.R;
import com.quatefen.solarapp.plant_datasource_details.views.KsemAccessTokenFieldView;

public final class FragmentKsemAccessTokenDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCheckToken;

  @NonNull
  public final Button buttonCreateToken;

  @NonNull
  public final Button buttonDeleteToken;

  @NonNull
  public final Button buttonOpenKSEM;

  @NonNull
  public final Button buttonRecreateToken;

  /**
   * Has the same ID name as the field in the data source details binding, but each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final KsemAccessTokenFieldView ksemAccessTokenFieldView;

  /**
   * Bound as a whole container. The buttons inside it are looked up separately, by their own IDs,
   * through the same root.
   */
  @NonNull
  public final LinearLayout lineLayoButtons;

  @NonNull
  public final LoadingView loadingViewCheckToken;

  @NonNull
  public final TextView title;

  private FragmentKsemAccessTokenDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCheckToken, @NonNull Button buttonCreateToken,
      @NonNull Button buttonDeleteToken, @NonNull Button buttonOpenKSEM,
      @NonNull Button buttonRecreateToken, @NonNull KsemAccessTokenFieldView ksemAccessTokenFieldView,
      @NonNull LinearLayout lineLayoButtons, @NonNull LoadingView loadingViewCheckToken,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCheckToken = buttonCheckToken;
    this.buttonCreateToken = buttonCreateToken;
    this.buttonDeleteToken = buttonDeleteToken;
    this.buttonOpenKSEM = buttonOpenKSEM;
    this.buttonRecreateToken = buttonRecreateToken;
    this.ksemAccessTokenFieldView = ksemAccessTokenFieldView;
    this.lineLayoButtons = lineLayoButtons;
    this.loadingViewCheckToken = loadingViewCheckToken;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FragmentKsemAccessTokenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentKsemAccessTokenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs, and
    // not the parent. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_ksem_access_token_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree with these IDs can be bound. If two views are missing, only the one checked
   * first is reported.
   */
  @NonNull
  public static FragmentKsemAccessTokenDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonCheckToken;
      Button buttonCheckToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckToken == null) {
        break missingId;
      }

      id = R.id.buttonCreateToken;
      Button buttonCreateToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateToken == null) {
        break missingId;
      }

      id = R.id.buttonDeleteToken;
      Button buttonDeleteToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteToken == null) {
        break missingId;
      }

      id = R.id.buttonOpenKSEM;
      Button buttonOpenKSEM = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenKSEM == null) {
        break missingId;
      }

      id = R.id.buttonRecreateToken;
      Button buttonRecreateToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecreateToken == null) {
        break missingId;
      }

      id = R.id.ksemAccessTokenFieldView;
      KsemAccessTokenFieldView ksemAccessTokenFieldView = ViewBindings.findChildViewById(rootView, id);
      if (ksemAccessTokenFieldView == null) {
        break missingId;
      }

      id = R.id.lineLayoButtons;
      LinearLayout lineLayoButtons = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoButtons == null) {
        break missingId;
      }

      id = R.id.loadingViewCheckToken;
      LoadingView loadingViewCheckToken = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewCheckToken == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast fails with ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentKsemAccessTokenDetailsBinding((ConstraintLayout) rootView, buttonCheckToken,
          buttonCreateToken, buttonDeleteToken, buttonOpenKSEM, buttonRecreateToken,
          ksemAccessTokenFieldView, lineLayoButtons, loadingViewCheckToken, title);
    }
    // Turns the failing ID into its resource name, of the form package:id/entry. For example, a
    // missing title gives a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
