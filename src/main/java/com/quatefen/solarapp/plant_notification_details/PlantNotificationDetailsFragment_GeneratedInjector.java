/*
 * Declares a Hilt entry point in the fragment component; the component implements its one method
 * to inject a PlantNotificationDetailsFragment, and @OriginatingElement ties this interface to
 * that fragment class.
 */
package com.quatefen.solarapp.plant_notification_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantNotificationDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantNotificationDetailsFragment_GeneratedInjector {
  void injectPlantNotificationDetailsFragment(PlantNotificationDetailsFragment plantNotificationDetailsFragment);
}
