package com.quatefen.solarapp.android.features.profile.change_password;

/**
 * Hilt's component implements this interface so the fragment can receive its injected fields.
 */
public abstract interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
