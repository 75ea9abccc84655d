package com.obbelia.ui.fragment;

/**
 * Hilt entry point for injecting fields into UpgradeRequiredFragment.
 */
public interface UpgradeRequiredFragment_GeneratedInjector {
  void injectUpgradeRequiredFragment(UpgradeRequiredFragment upgradeRequiredFragment);
}
