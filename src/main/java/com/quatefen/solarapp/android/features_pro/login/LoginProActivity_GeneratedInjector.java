/*
 * Declares the activity-component entry point through which Hilt_LoginProActivity.inject() hands
 * over a LoginProActivity to have its fields set.
 */
package com.quatefen.solarapp.android.features_pro.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginProActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginProActivity_GeneratedInjector {
  void injectLoginProActivity(LoginProActivity loginProActivity);
}
