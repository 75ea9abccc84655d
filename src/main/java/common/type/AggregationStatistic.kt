/*
 * Maps the AggregationStatistic schema enum to Kotlin constants, with UNKNOWN__ as a fallback kept
 * out of the schema list.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class AggregationStatistic(
  val rawValue: String,
) {
  SUM("SUM"),
  MEAN("MEAN"),
  MEDIAN("MEDIAN"),
  MIN("MIN"),
  MAX("MAX"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "AggregationStatistic",
      listOf(
          SUM.rawValue,
          MEAN.rawValue,
          MEDIAN.rawValue,
          MIN.rawValue,
          MAX.rawValue,
      )
    )

    /**
     * Exact, case-sensitive match on rawValue, so "mean" returns UNKNOWN__ rather than MEAN.
     */
    fun safeValueOf(rawValue: String): AggregationStatistic = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<AggregationStatistic> = arrayOf(
        SUM,
        MEAN,
        MEDIAN,
        MIN,
        MAX,
    )
  }
}
