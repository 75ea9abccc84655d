/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects the fields of an AbstractLoginActivity.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AbstractLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AbstractLoginActivity_GeneratedInjector {
  void injectAbstractLoginActivity(AbstractLoginActivity abstractLoginActivity);
}
