/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component fill the injected fields of a KsemAccessTokenDetailsFragment instance.
 */
package com.quatefen.solarapp.plant_datasource_details.ksem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KsemAccessTokenDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KsemAccessTokenDetailsFragment_GeneratedInjector {
  void injectKsemAccessTokenDetailsFragment(KsemAccessTokenDetailsFragment ksemAccessTokenDetailsFragment);
}
