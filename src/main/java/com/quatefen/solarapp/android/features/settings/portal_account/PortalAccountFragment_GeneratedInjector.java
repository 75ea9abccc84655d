package com.quatefen.solarapp.android.features.settings.portal_account;

/**
 * Implemented by the injection component so a PortalAccountFragment can have its fields filled
 * after creation.
 */
public interface PortalAccountFragment_GeneratedInjector {
  void injectPortalAccountFragment(PortalAccountFragment portalAccountFragment);
}
