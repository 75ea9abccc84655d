/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * LiveDataFragment receives its injected members via injectLiveDataFragment.
 */
package com.quatefen.solarapp.live_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @noinspection ALL */
@OriginatingElement(
    topLevelClass = LiveDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveDataFragment_GeneratedInjector {
  void injectLiveDataFragment(LiveDataFragment liveDataFragment);
}
