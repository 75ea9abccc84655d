/*
 * Declares the fragment-component entry point through which a ServiceCodeFragment is handed over
 * to have its fields injected.
 */
package com.quatefen.solarapp.android.features_pro.service_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServiceCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceCodeFragment_GeneratedInjector {
  void injectServiceCodeFragment(ServiceCodeFragment serviceCodeFragment);
}
