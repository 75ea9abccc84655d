package common.type

import com.apollographql.apollo3.api.EnumType

enum class ErrorMessageTransmissionTime(val rawValue: String) {
  IMMEDIATELY("IMMEDIATELY"),
  ENDOFDAY("ENDOFDAY"),
  /**
   * An enum value that may be returned in responses but is not known at compile time.
   * Can be used for previously known values that have been removed from the schema
   * as well as for unknown values that have been added to the schema.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema name and value list must match the server spelling exactly.
     */
    val type: EnumType =
        EnumType(
            "ErrorMessageTransmissionTime",
            listOf("IMMEDIATELY", "ENDOFDAY")
        )

    /**
     * Unmatched raw strings, such as values added to the schema later, fall back to UNKNOWN__
     * instead of failing.
     */
    fun safeValueOf(rawValue: String): ErrorMessageTransmissionTime = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Only IMMEDIATELY and ENDOFDAY are returned, never UNKNOWN__, which the schema does not
     * define.
     */
    fun knownValues(): Array<ErrorMessageTransmissionTime> = arrayOf(
      IMMEDIATELY,
      ENDOFDAY
    )
  }
}
