/*
 * Binds the Wi-Fi notice layout, a ConstraintLayout holding one text view. inflate loads
 * view_wifi_notice and hands the root to bind, which looks up that single child.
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

public final class ViewWifiNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewConnectedToDevice;

  private ViewWifiNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewConnectedToDevice) {
    this.rootView = rootView;
    this.textViewConnectedToDevice = textViewConnectedToDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the root. Attaching is done explicitly below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wifi_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiNoticeBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed. The lookup searches rootView's
    // descendants and throws, naming the id, if the child is absent.
    int id = R.id.textViewConnectedToDevice;
    TextView textViewConnectedToDevice = ViewBindings.findChildViewById(rootView, id);
    if (textViewConnectedToDevice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout for this cast to succeed.
    return new ViewWifiNoticeBinding((ConstraintLayout) rootView, textViewConnectedToDevice);
  }
}
