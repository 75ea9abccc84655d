package com.quatefen.solarapp.android.features.profile.user_info;

/**
 * Hilt's component implements this interface so the fragment can receive its injected fields.
 */
public abstract interface UserInfoFragment_GeneratedInjector {
  void injectUserInfoFragment(UserInfoFragment userInfoFragment);
}
