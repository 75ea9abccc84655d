package com.quatefen.solarapp.plant_users.screens.add;

/**
 * Hilt entry point through which the component injects dependencies into an AddPlantUserFragment
 * instance.
 */
public interface AddPlantUserFragment_GeneratedInjector {
  void injectAddPlantUserFragment(AddPlantUserFragment addPlantUserFragment);
}
