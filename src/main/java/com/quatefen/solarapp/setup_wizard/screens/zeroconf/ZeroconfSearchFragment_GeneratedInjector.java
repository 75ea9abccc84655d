/*
 * Declares a Hilt entry point in the fragment component whose one method lets that component
 * inject dependencies into a ZeroconfSearchFragment.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ZeroconfSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZeroconfSearchFragment_GeneratedInjector {
  void injectZeroconfSearchFragment(ZeroconfSearchFragment zeroconfSearchFragment);
}
