/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * PlantNotificationsFragment instance has its injectable members filled.
 */
package com.quatefen.solarapp.plant_notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantNotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantNotificationsFragment_GeneratedInjector {
  void injectPlantNotificationsFragment(PlantNotificationsFragment plantNotificationsFragment);
}
