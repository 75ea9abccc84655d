/*
 * Declares the fragment-component entry point through which a MainKeyFragment is handed over to
 * have its fields injected.
 */
package com.quatefen.solarapp.android.features_pro.mainkey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainKeyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainKeyFragment_GeneratedInjector {
  void injectMainKeyFragment(MainKeyFragment mainKeyFragment);
}
