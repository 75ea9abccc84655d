/*
 * Hilt entry point in the activity component; the component implements
 * injectForgotPasswordActivity to fill the activity's injected members.
 */
package com.quatefen.solarapp.android.features.authentication.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForgotPasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public abstract interface ForgotPasswordActivity_GeneratedInjector {
  /**
   * Injected members hold no values until this runs for the given activity instance.
   */
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
