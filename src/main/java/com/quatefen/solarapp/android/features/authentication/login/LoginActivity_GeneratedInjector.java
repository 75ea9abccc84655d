/*
 * Declares the Hilt entry point in the activity component that Hilt_LoginActivity.inject() casts
 * the component to when injecting a LoginActivity's fields.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
