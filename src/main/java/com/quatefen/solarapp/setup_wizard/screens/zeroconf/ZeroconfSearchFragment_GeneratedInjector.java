package com.quatefen.solarapp.setup_wizard.screens.zeroconf;

/**
 * Hilt implements this on its component so the fragment's fields are filled in when it attaches.
 */
public interface ZeroconfSearchFragment_GeneratedInjector {
  void injectZeroconfSearchFragment(ZeroconfSearchFragment zeroconfSearchFragment);
}
