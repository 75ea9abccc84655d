/*
 * Declares the Hilt entry point, installed in the fragment component, that injects the members of
 * SetupWizardFragment once it is attached.
 */
package com.quatefen.solarapp.setup_wizard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetupWizardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupWizardFragment_GeneratedInjector {
  void injectSetupWizardFragment(SetupWizardFragment setupWizardFragment);
}
