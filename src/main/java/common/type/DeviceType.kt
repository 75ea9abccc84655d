/*
 * Lists device kinds as enum constants that carry their raw strings, with a schema EnumType and a
 * lookup by raw string. UNKNOWN__ is left out of both the EnumType values and knownValues, so it
 * appears only when safeValueOf finds no match.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceType(val rawValue: String) {
  /**
   * A real schema value, separate from the UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  BATTERY("BATTERY"),
  CAMERA("CAMERA"),
  DCSTRING("DCSTRING"),
  INVERTER("INVERTER"),
  METER("METER"),
  MPPTRACKER("MPPTRACKER"),
  SENSOR("SENSOR"),
  DCSTRINGCOMBINER("DCSTRINGCOMBINER"),
  PARKCONTROL("PARKCONTROL"),
  SOLARPANEL("SOLARPANEL"),
  SATELLITE("SATELLITE"),
  INVERTERSTATION("INVERTERSTATION"),
  WALLBOX("WALLBOX"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "DeviceType",
      values = listOf("UNKNOWN", "BATTERY", "CAMERA", "DCSTRING", "INVERTER", "METER", "MPPTRACKER", "SENSOR", "DCSTRINGCOMBINER", "PARKCONTROL", "SOLARPANEL", "SATELLITE", "INVERTERSTATION", "WALLBOX")
    )

    // Unrecognised raw values map to UNKNOWN__ instead of failing.
    fun safeValueOf(rawValue: String): DeviceType {
      for (value in values()) {
        // The match is exact and case-sensitive, so "battery" matches nothing and returns
        // UNKNOWN__.
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<DeviceType> = arrayOf(
        UNKNOWN,
        BATTERY,
        CAMERA,
        DCSTRING,
        INVERTER,
        METER,
        MPPTRACKER,
        SENSOR,
        DCSTRINGCOMBINER,
        PARKCONTROL,
        SOLARPANEL,
        SATELLITE,
        INVERTERSTATION,
        WALLBOX,
        )
  }
}
