package com.quatefen.solarapp.android.features.authentication.login;

/**
 * Component entry point used by Hilt_LoginActivity to inject a LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
