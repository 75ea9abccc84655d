package com.quatefen.solarapp.android.features.profile.change_email;

/**
 * Hilt's component implements this interface so the fragment can receive its injected fields.
 */
public abstract interface ChangeEmailFragment_GeneratedInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
