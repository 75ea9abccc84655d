/*
 * Declares the method that the fragment-level component exposes for injecting a
 * KsemFirstOpenFragment; installing it in FragmentComponent ties it to that component's bindings.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KsemFirstOpenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KsemFirstOpenFragment_GeneratedInjector {
  void injectKsemFirstOpenFragment(KsemFirstOpenFragment ksemFirstOpenFragment);
}
