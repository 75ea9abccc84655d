/*
 * Describes a history request as a local date range, an aggregation level and an optional calendar
 * selection, with companion factories for common periods. Factories derive the range from a given
 * DateTimeTz's local time or from DateTime.nowLocal(), so the now-based getters build a fresh
 * query on every access. Start and end are also exposed as common.date.DateTime values, converted
 * each time they are read.
 */
package common.model.history

import common.model.aggregated.Aggregation
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.days
import korlibs.time.hours
import korlibs.time.months

data class HistoryQuery(
    val startDate: DateTime,

    val endDate: DateTime,

    val aggregation: Aggregation,

    val calendarSelection: CalendarSelection? = null,
) {
    val endDateTime: common.date.DateTime
        get() = common.date.DateTime.fromCommonDateTime(endDate)
    val startDateTime: common.date.DateTime
        get() = common.date.DateTime.fromCommonDateTime(startDate)
    companion object {
        // Covers January 1 of the given year to the end of that year, grouped by month, with no
        // calendar selection.
        fun getYear(year: Int): HistoryQuery {
            val start = DateTime(
                year = year,
                month = 1,
                day = 1
            )
            return HistoryQuery(
                start,
                start.endOfYear,
                Aggregation.Month,
                null
            )
        }

        fun getYear(
            dateTime: DateTimeTz,
            aggregation: Aggregation = Aggregation.Month,
            selection: CalendarSelection? = null
        ): HistoryQuery {
            return HistoryQuery(
                dateTime.local.startOfYear,
                dateTime.local.endOfYear,
                aggregation,
                selection
            )
        }

        // Used only by getTodayTenMinutes; covers the whole local day with the caller's
        // aggregation.
        private fun getDayTenMinutes(
            tz: DateTimeTz,
            aggregation: Aggregation
        ): HistoryQuery {
            return HistoryQuery(
                tz.local.startOfDay,
                tz.local.endOfDay,
                aggregation,
                null
            )
        }

        // Rolling range ending at the current local time; nowLocal is read separately for start
        // and end.
        val last24Hours: HistoryQuery
            get() {
                return HistoryQuery(
                    DateTime.nowLocal().minus(24.hours).local,
                    DateTime.nowLocal().local,
                    Aggregation.Day,
                    null
                )
            }

        fun getDay(
            dateTime: DateTimeTz,
            aggregation: Aggregation = Aggregation.Day,
            calendarSelection: CalendarSelection
        ): HistoryQuery {
            return HistoryQuery(
                dateTime.local.startOfDay,
                dateTime.local.endOfDay,
                aggregation,
                calendarSelection
            )
        }

        fun getMonth(
            dateTime: DateTimeTz,
            aggregation: Aggregation = Aggregation.Day
        ): HistoryQuery {
            return HistoryQuery(
                dateTime.local.startOfMonth,
                dateTime.local.endOfMonth,
                aggregation,
                null
            )
        }

        // Starts at the fixed start date set here and runs up to the current local time, grouped
        // by year by default.
        fun getOverall(aggregation: Aggregation = Aggregation.Year): HistoryQuery {
            val start = DateTime(2000, 1, 1)
            val end = DateTime.nowLocal().local
            return HistoryQuery(
                start,
                end,
                aggregation,
                null
            )
        }


        val thisYear: HistoryQuery
            get() = getYear(DateTime.nowLocal().yearInt)

        // Starts at midnight six days ago and ends now, so today plus the six days before make
        // seven calendar days.
        val weekFromNow: HistoryQuery
            get() = HistoryQuery(
                DateTime.nowLocal().minus(6.days).local.startOfDay,
                DateTime.nowLocal().local,
                Aggregation.Day,
                null
            )
        // Seven whole days ending at the end of yesterday; today is left out.
        val lastWeek: HistoryQuery
            get() = HistoryQuery(
                DateTime.nowLocal().minus(7.days).local.startOfDay,
                DateTime.nowLocal().minus(1.days).local.endOfDay,
                Aggregation.Day,
                null
            )
        // Goes back one month first, then spans that month from its start to its end.
        val previousMonth: HistoryQuery
            get() = HistoryQuery(
                DateTime.nowLocal().minus(1.months).local.startOfMonth,
                DateTime.nowLocal().minus(1.months).local.endOfMonth,
                Aggregation.Day,
                null
            )
        val today: HistoryQuery
            get() = getDay(DateTime.nowLocal(), Aggregation.Day, CalendarSelection.Day)

        // 96 months is eight years, and startOfYear moves back to January 1; if now falls in year
        // Y, the range runs from the start of Y−8 through now, nine calendar years in all.
        val last9Years: HistoryQuery
            get() = HistoryQuery(
                DateTime.nowLocal().minus(96.months).local.startOfYear,
                DateTime.nowLocal().local,
                Aggregation.Year,
                null
            )

        fun getTodayTenMinutes(aggregation: Aggregation): HistoryQuery {
            return getDayTenMinutes(DateTime.nowLocal(), aggregation)
        }
    }
}
