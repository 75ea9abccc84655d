/*
 * Declares a Hilt entry point in the fragment component. The component implements it and calls
 * injectEventsFragment to supply the dependencies of an EventsFragment instance.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
