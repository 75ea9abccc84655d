/*
 * Lists the aggregation granularities from ten minutes to a year, pairing each with the matching
 * TimeSeriesInput interval.
 */
package common.model.aggregated

import common.restApi.data.TimeSeriesInput

/**
 * Each value string equals its constant's name, so value and name give the same text.
 */
enum class Aggregation(val value: String, val aggregationInterval: TimeSeriesInput.Interval) {
    TenMinutes("TenMinutes", TimeSeriesInput.Interval.TEN_MINUTES),
    QuarterHour("QuarterHour", TimeSeriesInput.Interval.QUARTER_HOUR),
    HalfHour("HalfHour", TimeSeriesInput.Interval.HALF_HOUR),
    Hour("Hour", TimeSeriesInput.Interval.HOUR),
    Day("Day", TimeSeriesInput.Interval.DAY),
    Month("Month", TimeSeriesInput.Interval.MONTH),
    Year("Year", TimeSeriesInput.Interval.YEAR)
}
