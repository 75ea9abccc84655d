/*
 * Binds the forgot-password layout's save button, loading view and email input field. inflate
 * turns activity_forgot_password into a view and passes it to bind. bind calls the private
 * constructor only after all three lookups succeed, and getRoot returns the LinearLayout root.
 */
package com.quatefen.solarapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.view.LoadingView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quatefen.solarapp.android.R;

/**
 * Holds the views of the password reset form, each looked up once in bind.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LoadingView forgotPasswordLoadingView;

  @NonNull
  public final TextInputLayout textFieldEmail;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSave, @NonNull LoadingView forgotPasswordLoadingView, @NonNull TextInputLayout textFieldEmail) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.forgotPasswordLoadingView = forgotPasswordLoadingView;
    this.textFieldEmail = textFieldEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first view that the layout lacks.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups sit in one labeled block: a miss breaks out with id still holding the id
    // that failed, so a single throw below serves every view.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLoadingView;
      // findChildViewById is generic and infers the target type, so no cast is written; a view of
      // another type under this id fails only at run time.
      LoadingView forgotPasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLoadingView == null) {
        break missingId;
      }

      id = R.id.text_field_email;
      TextInputLayout textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonSave, forgotPasswordLoadingView, textFieldEmail);
    }
    // Reached only through a break: for example, a missing text_field_email leaves id at
    // R.id.text_field_email, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
