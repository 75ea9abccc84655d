/*
 * Holds the same NEW, ACTIVE and INACTIVE values as DataSourceStatus, but as a separate type for
 * device statuses.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class DeviceStatus(val rawValue: String) {
  NEW("NEW"),

  ACTIVE("ACTIVE"),

  INACTIVE("INACTIVE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeviceStatus", listOf("NEW", "ACTIVE", "INACTIVE"))

    /**
     * Returns UNKNOWN__ for any string that does not exactly match a listed rawValue, such as
     * "Active".
     */
    fun safeValueOf(rawValue: String): common.type.DeviceStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<common.type.DeviceStatus> = arrayOf(
      NEW,
      ACTIVE,
      INACTIVE,
    )
  }
}
