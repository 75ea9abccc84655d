/*
 * Holds one input object whose optional fields default to Optional.Absent, which keeps an unset
 * field distinct from one set to null. Only _type and _uniqueIdentifier must be given.
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * Places location numbers such as altitude, azimuth, inclination, latitude and longitude beside
 * credential and identifier strings in one flat record.
 */
data class DictionaryOfStringAndObjectInput(
  val altitude: Optional<Double?> = Optional.Absent,
  val apiKey: Optional<String?> = Optional.Absent,
  val azimuth: Optional<Double?> = Optional.Absent,
  val cloudRegistryKey: Optional<String?> = Optional.Absent,
  val inclination: Optional<Double?> = Optional.Absent,
  val latitude: Optional<Double?> = Optional.Absent,
  val loggerDeviceId: Optional<String?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val machineId: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent,
  val plantId: Optional<String?> = Optional.Absent,
  val preKey: Optional<String?> = Optional.Absent,
  val serialNumber: Optional<String?> = Optional.Absent,
  val siteId: Optional<String?> = Optional.Absent,
  val username: Optional<String?> = Optional.Absent,
  val _type: String,
  val _uniqueIdentifier: String,
)
