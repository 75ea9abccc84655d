/*
 * Gives typed access to the fragment_search_local_network layout, whose root is a
 * SwipeRefreshLayout holding two SetupWizardCardView cards and two Space spacers. bind looks up
 * the four children by id. It treats the root itself as the swipeRefreshLiveData field, so that
 * field and getRoot() return the same object.
 */
package com.quatefen.solarapp.setup_wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatefen.solarapp.setup_wizard.R;
import com.quatefen.solarapp.setup_wizard.views.SetupWizardCardView;

public final class FragmentSearchLocalNetworkBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SetupWizardCardView jmDNSSearchCard;

  @NonNull
  public final Space spacerJmDNSSearchCard;

  @NonNull
  public final Space spacerZeroconfSearchCard;

  /**
   * This is the same object as rootView; bind does not look it up as a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLiveData;

  @NonNull
  public final SetupWizardCardView zeroconfSearchCard;

  private FragmentSearchLocalNetworkBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SetupWizardCardView jmDNSSearchCard, @NonNull Space spacerJmDNSSearchCard,
      @NonNull Space spacerZeroconfSearchCard, @NonNull SwipeRefreshLayout swipeRefreshLiveData,
      @NonNull SetupWizardCardView zeroconfSearchCard) {
    this.rootView = rootView;
    this.jmDNSSearchCard = jmDNSSearchCard;
    this.spacerJmDNSSearchCard = spacerJmDNSSearchCard;
    this.spacerZeroconfSearchCard = spacerZeroconfSearchCard;
    this.swipeRefreshLiveData = swipeRefreshLiveData;
    this.zeroconfSearchCard = zeroconfSearchCard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocalNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind always starts from the layout root.
    View root = inflater.inflate(R.layout.fragment_search_local_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocalNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: the jmDNS card, its spacer, the zeroconf spacer, then the
    // zeroconf card. The first null breaks out and keeps its id for the message.
    missingId: {
      id = R.id.jmDNSSearchCard;
      SetupWizardCardView jmDNSSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (jmDNSSearchCard == null) {
        break missingId;
      }

      id = R.id.spacerJmDNSSearchCard;
      Space spacerJmDNSSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (spacerJmDNSSearchCard == null) {
        break missingId;
      }

      id = R.id.spacerZeroconfSearchCard;
      Space spacerZeroconfSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (spacerZeroconfSearchCard == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshLiveData = (SwipeRefreshLayout) rootView;

      // The zeroconf card is searched after the root cast. A root that is not a SwipeRefreshLayout
      // therefore fails with a ClassCastException before this lookup runs.
      id = R.id.zeroconfSearchCard;
      SetupWizardCardView zeroconfSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (zeroconfSearchCard == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLiveData.
      return new FragmentSearchLocalNetworkBinding((SwipeRefreshLayout) rootView, jmDNSSearchCard,
          spacerJmDNSSearchCard, spacerZeroconfSearchCard, swipeRefreshLiveData, zeroconfSearchCard
          );
    }
    // This line is reached only by a break, so id always names a view that findChildViewById did
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
