/*
 * Declares the Hilt entry point that injects an UnlockCodeFragment. It is installed in
 * FragmentComponent, which supplies the fragment's fields.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnlockCodeFragment_GeneratedInjector {
  void injectUnlockCodeFragment(UnlockCodeFragment unlockCodeFragment);
}
