package common.type

import com.apollographql.apollo3.api.EnumType

enum class ErrorMessageStatus(val rawValue: String) {
  INACTIVE("INACTIVE"),
  ACTIVE("ACTIVE"),
  /**
   * An enum value that may be returned in responses but is not known at compile time.
   * Can be used for previously known values that have been removed from the schema
   * as well as for unknown values that have been added to the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list omits UNKNOWN__ because that value exists only on the client.
     */
    val type: EnumType =
        EnumType(
            "ErrorMessageStatus",
            listOf("INACTIVE", "ACTIVE")
        )

    /**
     * Never throws: any raw value outside INACTIVE and ACTIVE, including a new server value, maps
     * to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ErrorMessageStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, so callers listing choices never offer the client-only fallback.
     */
    fun knownValues(): Array<ErrorMessageStatus> = arrayOf(
      INACTIVE,
      ACTIVE
    )
  }
}
