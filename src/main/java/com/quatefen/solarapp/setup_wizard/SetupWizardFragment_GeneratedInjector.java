package com.quatefen.solarapp.setup_wizard;

/**
 * Hilt entry point through which the component injects dependencies into a SetupWizardFragment
 * instance.
 */
public interface SetupWizardFragment_GeneratedInjector {
  void injectSetupWizardFragment(SetupWizardFragment setupWizardFragment);
}
