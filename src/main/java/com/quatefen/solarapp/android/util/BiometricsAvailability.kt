package com.quatefen.solarapp.android.util

/*
* Indicates the availability of the biometric functions for authentication
* */
enum class BiometricsAvailability {
  /**
   * Strong biometrics are present and enrolled.
   */
  Available,
  NotAvailable,
  /**
   * Hardware exists but nothing is enrolled, or the status is unknown.
   */
  NoSetup
}
