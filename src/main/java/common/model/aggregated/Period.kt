/*
 * Ties each reporting period to an aggregation level and builds a history query from the period's
 * start to the end of the current local day. The start is recomputed from the local clock on every
 * access, so the query is never cached.
 */
package common.model.aggregated

import korlibs.time.DateTime
import korlibs.time.MonthSpan

import common.model.history.HistoryQuery

/**
 * Defines all periods for which data is aggregated.
 */
enum class Period(val aggregation: Aggregation) {
    Today(aggregation = Aggregation.Day),
    Week(aggregation = Aggregation.Day),
    Month(aggregation = Aggregation.Month),
    Year(aggregation = Aggregation.Year),
    Overall(aggregation = Aggregation.Year); // 10 years

    private val rangeStart: DateTime
        get() {
            val now = DateTime.nowLocal().local
            val start: DateTime =
                when (this) {
                    Today -> now.startOfDay
                    // ISO weeks begin on Monday, so Week starts at Monday midnight.
                    Week -> now.startOfIsoWeek
                    Month -> now.startOfMonth
                    Year -> now.startOfYear
                    // Subtracts 120 months, then snaps to midnight. For example, from
                    // mid-afternoon today, the start becomes midnight on the same calendar day ten
                    // years earlier.
                    Overall -> (now - MonthSpan(120)).startOfDay
                }

            return start
        }

    val query: HistoryQuery
        get() {
            val start: DateTime = this.rangeStart
            val now = DateTime.nowLocal().local
            // The range runs to the end of today, so it includes the hours that have not yet
            // passed.
            val end = now.endOfDay

            return HistoryQuery(startDate = start, endDate = end, aggregation = this.aggregation)
        }
}
