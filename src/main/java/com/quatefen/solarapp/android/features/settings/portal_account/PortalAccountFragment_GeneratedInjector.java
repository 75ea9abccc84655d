/*
 * Declares the fragment-component entry point whose one method takes a PortalAccountFragment, so
 * the component can fill that fragment's injected members.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PortalAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PortalAccountFragment_GeneratedInjector {
  void injectPortalAccountFragment(PortalAccountFragment portalAccountFragment);
}
