package com.quatefen.solarapp.android.features.authentication.forgot_password;

/**
 * Hilt's component implements this interface so the activity can receive its injected fields.
 */
public abstract interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
