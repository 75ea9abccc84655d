package com.quatefen.solarapp.plant_create_or_edit;

/**
 * Injection entry point for PlantCreateOrEditFragment, implemented by the Hilt component.
 */
public interface PlantCreateOrEditFragment_GeneratedInjector {
  void injectPlantCreateOrEditFragment(PlantCreateOrEditFragment plantCreateOrEditFragment);
}
