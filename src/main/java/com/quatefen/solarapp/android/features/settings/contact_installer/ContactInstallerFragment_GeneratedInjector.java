/*
 * Declares the entry point the fragment-scoped component implements, whose single method takes a
 * ContactInstallerFragment so the component can inject that fragment's members.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactInstallerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactInstallerFragment_GeneratedInjector {
  void injectContactInstallerFragment(ContactInstallerFragment contactInstallerFragment);
}
