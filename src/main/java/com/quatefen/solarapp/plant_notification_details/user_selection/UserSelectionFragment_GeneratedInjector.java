package com.quatefen.solarapp.plant_notification_details.user_selection;

/**
 * Implemented by the injection component so the fragment's fields can be populated once it is
 * attached.
 */
public interface UserSelectionFragment_GeneratedInjector {
  void injectUserSelectionFragment(UserSelectionFragment userSelectionFragment);
}
