/*
 * Typed holder for a form under a ConstraintLayout root, with cancel and save buttons, a
 * ScannerView and a text input. inflate builds the layout and passes its root to bind. bind
 * fetches the four children by id in order, stops at the first absent one and throws with its
 * resource name. All references are final and set once in the private constructor, so instances
 * come only from bind.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quatefen.solarapp.android.R;
import com.quatefen.solarapp.android.features.scanner.views.ScannerView;

public final class FragmentMainkeyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextInputEditText textInputEditTextMainKey;

  private FragmentMainkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull ScannerView scannerView, @NonNull TextInputEditText textInputEditTextMainKey) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.scannerView = scannerView;
    this.textInputEditTextMainKey = textInputEditTextMainKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because inflate would then return the parent and bind would
    // receive the wrong root. addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mainkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainkeyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the missing view.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMainKey;
      // Checked last, so if an earlier view is also missing, the error names that earlier view
      // instead.
      TextInputEditText textInputEditTextMainKey = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMainKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMainkeyBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          scannerView, textInputEditTextMainKey);
    }
    // getResourceName turns the missing id into a readable name, e.g. one ending in
    // id/scannerView, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
