/*
 * Maps the AggregationInterval schema enum to Kotlin constants, each carrying its wire string in
 * rawValue.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class AggregationInterval(
  val rawValue: String,
) {
  NONE("NONE"),
  MINUTE("MINUTE"),
  TEN_MINUTES("TEN_MINUTES"),
  QUARTER_HOUR("QUARTER_HOUR"),
  HALF_HOUR("HALF_HOUR"),
  HOUR("HOUR"),
  DAY("DAY"),
  WEEK("WEEK"),
  MONTH("MONTH"),
  QUARTER_YEAR("QUARTER_YEAR"),
  YEAR("YEAR"),
  ALL("ALL"),
  /**
   * UNKNOWN__ is a fallback, left out of both the schema type and the known values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "AggregationInterval",
      listOf(
          NONE.rawValue,
          MINUTE.rawValue,
          TEN_MINUTES.rawValue,
          QUARTER_HOUR.rawValue,
          HALF_HOUR.rawValue,
          HOUR.rawValue,
          DAY.rawValue,
          WEEK.rawValue,
          MONTH.rawValue,
          QUARTER_YEAR.rawValue,
          YEAR.rawValue,
          ALL.rawValue,
      )
    )

    /**
     * Searches every constant for an exact, case-sensitive match, so "HOUR" yields HOUR while
     * "hour" or "SECOND" yields UNKNOWN__ instead of throwing like valueOf.
     */
    fun safeValueOf(rawValue: String): AggregationInterval = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Builds a fresh array on each call, in declaration order, without UNKNOWN__.
     */
    fun knownValues(): Array<AggregationInterval> = arrayOf(
        NONE,
        MINUTE,
        TEN_MINUTES,
        QUARTER_HOUR,
        HALF_HOUR,
        HOUR,
        DAY,
        WEEK,
        MONTH,
        QUARTER_YEAR,
        YEAR,
        ALL,
    )
  }
}
