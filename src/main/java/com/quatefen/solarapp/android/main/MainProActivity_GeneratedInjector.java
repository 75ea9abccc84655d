/*
 * Declares the activity-component entry point through which a MainProActivity is handed over to
 * have its fields injected.
 */
package com.quatefen.solarapp.android.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainProActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainProActivity_GeneratedInjector {
  void injectMainProActivity(MainProActivity mainProActivity);
}
