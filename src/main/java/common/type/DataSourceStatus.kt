/*
 * Enumerates the NEW, ACTIVE and INACTIVE data source statuses, with UNKNOWN__ absorbing any other
 * string.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class DataSourceStatus(val rawValue: String) {
  NEW("NEW"),

  ACTIVE("ACTIVE"),

  INACTIVE("INACTIVE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DataSourceStatus", listOf("NEW", "ACTIVE", "INACTIVE"))

    /**
     * Matches rawValue exactly, so "active" in lower case yields UNKNOWN__ rather than an
     * exception.
     */
    fun safeValueOf(rawValue: String): common.type.DataSourceStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<common.type.DataSourceStatus> = arrayOf(
      NEW,
      ACTIVE,
      INACTIVE,
    )
  }
}
