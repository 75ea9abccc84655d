/*
 * Declares the entry point, installed in Hilt's SingletonComponent, through which that component
 * injects the App instance by calling injectApp.
 */
package com.quatefen.solarapp.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface App_GeneratedInjector {
  void injectApp(App testApplication);
}
