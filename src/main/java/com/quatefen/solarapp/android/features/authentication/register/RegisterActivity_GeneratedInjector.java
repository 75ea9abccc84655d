/*
 * Hilt entry point in the activity component; the component implements injectRegisterActivity to
 * fill the activity's injected members.
 */
package com.quatefen.solarapp.android.features.authentication.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public abstract interface RegisterActivity_GeneratedInjector {
  /**
   * Injected members hold no values until this runs.
   */
  void injectRegisterActivity(RegisterActivity registerActivity);
}
