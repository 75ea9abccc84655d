/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component fill the injected members of an AllowForDeviceRestartFragment.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllowForDeviceRestartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllowForDeviceRestartFragment_GeneratedInjector {
  void injectAllowForDeviceRestartFragment(AllowForDeviceRestartFragment allowForDeviceRestartFragment);
}
