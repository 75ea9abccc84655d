/*
 * Declares a Hilt entry point in the fragment component. The component implements it and calls
 * injectInvertersListFragment to supply an InvertersListFragment's dependencies.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvertersListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvertersListFragment_GeneratedInjector {
  void injectInvertersListFragment(InvertersListFragment invertersListFragment);
}
