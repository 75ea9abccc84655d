/*
 * View binding for the add-data-source screen, without data binding. The inflate methods create
 * the fragment_add_data_source hierarchy and hand its root to bind. bind looks up eleven child
 * views by id and constructs the binding only when every lookup succeeds. If any lookup fails,
 * bind throws a NullPointerException naming the missing id. The binding keeps the typed views as
 * public final fields, with getRoot returning the ConstraintLayout root.
 */
package com.quatefen.solarapp.android.databinding;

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

import app.core.view.LoadingView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

/**
 * Every public view field is non-null, because bind checks each lookup before calling the
 * constructor.
 */
public final class FragmentAddDataSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconQrCode;

  @NonNull
  public final ImageView imageArticleSerialNumbers;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextInputLayout textFieldArticleNumber;

  @NonNull
  public final TextInputLayout textFieldSerialNumber;

  @NonNull
  public final TextView textOrScan;

  @NonNull
  public final TextView textTitle;

  private FragmentAddDataSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull MaterialCardView cardView, @NonNull View divider,
      @NonNull ImageView iconQrCode, @NonNull ImageView imageArticleSerialNumbers,
      @NonNull LoadingView loadingView, @NonNull TextView textDescription,
      @NonNull TextInputLayout textFieldArticleNumber, @NonNull TextInputLayout textFieldSerialNumber,
      @NonNull TextView textOrScan, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.cardView = cardView;
    this.divider = divider;
    this.iconQrCode = iconQrCode;
    this.imageArticleSerialNumbers = imageArticleSerialNumbers;
    this.loadingView = loadingView;
    this.textDescription = textDescription;
    this.textFieldArticleNumber = textFieldArticleNumber;
    this.textFieldSerialNumber = textFieldSerialNumber;
    this.textOrScan = textOrScan;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_data_source, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDataSourceBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a failed lookup it names the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, ending at
    // the exception below.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the views under rootView, and the result is assigned to the
      // declared type with no runtime check here.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconQrCode;
      ImageView iconQrCode = ViewBindings.findChildViewById(rootView, id);
      if (iconQrCode == null) {
        break missingId;
      }

      id = R.id.imageArticleSerialNumbers;
      ImageView imageArticleSerialNumbers = ViewBindings.findChildViewById(rootView, id);
      if (imageArticleSerialNumbers == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textFieldArticleNumber;
      TextInputLayout textFieldArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldArticleNumber == null) {
        break missingId;
      }

      id = R.id.textFieldSerialNumber;
      TextInputLayout textFieldSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldSerialNumber == null) {
        break missingId;
      }

      id = R.id.textOrScan;
      TextView textOrScan = ViewBindings.findChildViewById(rootView, id);
      if (textOrScan == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new FragmentAddDataSourceBinding((ConstraintLayout) rootView, buttonSave, cardView,
          divider, iconQrCode, imageArticleSerialNumbers, loadingView, textDescription,
          textFieldArticleNumber, textFieldSerialNumber, textOrScan, textTitle);
    }
    // For example, if R.id.cardView is absent, the lookups stop after buttonSave, and the message
    // carries cardView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
