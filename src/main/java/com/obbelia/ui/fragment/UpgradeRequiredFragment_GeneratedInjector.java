/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the members of an UpgradeRequiredFragment.
 */
package com.obbelia.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpgradeRequiredFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpgradeRequiredFragment_GeneratedInjector {
  void injectUpgradeRequiredFragment(UpgradeRequiredFragment upgradeRequiredFragment);
}
