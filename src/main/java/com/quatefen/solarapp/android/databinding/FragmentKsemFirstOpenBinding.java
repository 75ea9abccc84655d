/*
 * Typed holder for a screen rooted in a ConstraintLayout, with cancel and continue buttons, a
 * loading view, title and subtitle texts, and a YouTubePlayerView. inflate loads the layout and
 * delegates to bind. bind looks up each of the six children by id in a fixed order and fails on
 * the first missing one with an exception naming that id. The holder keeps no state beyond these
 * final references, so each instance is tied to the single view tree it was bound from.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.quatefen.solarapp.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentKsemFirstOpenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LoadingView loadingViewCreateToken;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentKsemFirstOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonContinue,
      @NonNull LoadingView loadingViewCreateToken, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.loadingViewCreateToken = loadingViewCreateToken;
    this.subTitle = subTitle;
    this.title = title;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsemFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsemFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ksem_first_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsemFirstOpenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the id of the first view not found, and
    // later views are not searched.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.loadingViewCreateToken;
      LoadingView loadingViewCreateToken = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewCreateToken == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      // Looked up like the plain views. A view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentKsemFirstOpenBinding((ConstraintLayout) rootView, buttonCancel,
          buttonContinue, loadingViewCreateToken, subTitle, title, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking the title view yields a message ending in id/title. subTitle is
    // checked earlier, so if both are missing the message names subTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
