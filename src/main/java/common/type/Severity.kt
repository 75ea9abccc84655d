/*
 * Enumerates severity levels and maps raw strings to constants, falling back to UNKNOWN__ for any
 * string it does not recognise.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class Severity(rawValue: String) {
  INFO("INFO"),

  WARNING("WARNING"),

  ERROR("ERROR"),

  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType("Severity",
        listOf("INFO", "WARNING", "ERROR")
    )

    /**
     * Compares against each constant's rawValue in turn, so "DEBUG" returns UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): Severity {
      for (__item in values()) {
          if (__item.rawValue == rawValue) return __item
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<Severity> = arrayOf(
      INFO,
      WARNING,
      ERROR
    )
  }
}
