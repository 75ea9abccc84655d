package com.quatefen.solarapp.plant_datasource_details.ksem;

/**
 * Implemented by the dependency-injection component so the fragment can receive its fields without
 * knowing which component built it.
 */
public interface KsemAccessTokenDetailsFragment_GeneratedInjector {
  void injectKsemAccessTokenDetailsFragment(KsemAccessTokenDetailsFragment ksemAccessTokenDetailsFragment);
}
