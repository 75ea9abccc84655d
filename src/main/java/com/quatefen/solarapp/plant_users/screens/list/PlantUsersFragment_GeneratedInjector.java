package com.quatefen.solarapp.plant_users.screens.list;

/**
 * Hilt entry point through which the component injects dependencies into a PlantUsersFragment
 * instance.
 */
public interface PlantUsersFragment_GeneratedInjector {
  void injectPlantUsersFragment(PlantUsersFragment plantUsersFragment);
}
