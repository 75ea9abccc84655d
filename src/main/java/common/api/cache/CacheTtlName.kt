/*
 * The .name strings of these constants are the keys for TTL lookups in Config.DEFAULT_CACHE_TTL.
 */
package common.api.cache

enum class CacheTtlName {
    HomeDaily,
    HomeWeekly,
    HomeMonthly,
    HomeYearly,
    HomeOverall,
    LastData,
    HistoryDailyCurrentDay,
    HistoryDailyPastDay,
    HistoryMonthlyCurrentMonth,
    HistoryMonthlyPastMonth,
    HistoryYearlyCurrentYear,
    HistoryYearlyPastYear,
    Overall
}
