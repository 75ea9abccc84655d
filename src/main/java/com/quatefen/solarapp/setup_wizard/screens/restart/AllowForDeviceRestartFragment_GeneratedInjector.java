package com.quatefen.solarapp.setup_wizard.screens.restart;

/**
 * Hilt implements this on its component so the fragment's fields can be filled in before use.
 */
public interface AllowForDeviceRestartFragment_GeneratedInjector {
  void injectAllowForDeviceRestartFragment(AllowForDeviceRestartFragment allowForDeviceRestartFragment);
}
