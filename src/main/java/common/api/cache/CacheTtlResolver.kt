package common.api.cache

import com.apollographql.apollo3.api.Query
import korlibs.time.DateTime

import common.Config
import common.GetDevicesDataQuery
import common.type.AggregationInterval

/**
 * Cache timer resolver. Resolves cache timer for queries
 * It can resolve it statically or dynamically depending on
 * query parameters.
 */
object CacheTtlResolver {
    fun <D : Query.Data> resolve(query: Query<D>): Long {
        return when (query.name()) {
            "GetDevicesData" -> {
                // The cast relies on the name "GetDevicesData" belonging only to this query type.
                val getDevicesDataQuery = query as GetDevicesDataQuery
                val now: DateTime = DateTime.nowLocal().local
                // compareTo returning 1 means the range starts before today, so past data uses
                // history TTLs.
                if (now.startOfDay.compareTo(getDevicesDataQuery.from.commonDateTime) == 1) {
                    getHistoryTtl(getDevicesDataQuery, now)
                } else {
                    getHomeTtl(getDevicesDataQuery)
                }
            }
            "GetLiveData" -> getLastDataTtl()
            else -> Config.DEFAULT_CACHE_TTL[CacheTtlName.Overall.name] ?: 0
        }
    }

    /**
     * Resolves TTL for home page, it depends only on interval parameter
     */
    private fun getHomeTtl(getDevicesDataQuery: GetDevicesDataQuery): Long {
        val cacheKey = when (getDevicesDataQuery.interval) {
            // TEN_MINUTES and DAY share the daily TTL.
            AggregationInterval.TEN_MINUTES, AggregationInterval.DAY -> CacheTtlName.HomeDaily.name
            AggregationInterval.WEEK -> CacheTtlName.HomeWeekly.name
            AggregationInterval.MONTH -> CacheTtlName.HomeMonthly.name
            AggregationInterval.YEAR -> CacheTtlName.HomeYearly.name
            else -> CacheTtlName.HomeOverall.name
        }
        return Config.DEFAULT_CACHE_TTL[cacheKey] ?: 0
    }

    /**
     * Resolves TTL for last data
     */
    private fun getLastDataTtl(): Long {
        return Config.DEFAULT_CACHE_TTL[CacheTtlName.LastData.name] ?: 0
    }

    /**
     * Resolves TTL for history page
     * It depends on interval and timestamps
     */
    private fun getHistoryTtl(getDevicesDataQuery: GetDevicesDataQuery, now: DateTime): Long {
        val cacheKey = when (getDevicesDataQuery.interval) {
            // Ten-minute history before today is treated as a past day.
            AggregationInterval.TEN_MINUTES -> CacheTtlName.HistoryDailyPastDay.name
            AggregationInterval.DAY -> {
                // Exact equality with the current month bounds is required; any other range counts
                // as a past day.
                if (now.startOfMonth.compareTo(getDevicesDataQuery.from.commonDateTime) == 0
                    && now.endOfMonth.compareTo(getDevicesDataQuery.to.commonDateTime) == 0) {
                    CacheTtlName.HistoryMonthlyCurrentMonth.name
                } else {
                    CacheTtlName.HistoryDailyPastDay.name
                }
            }
            AggregationInterval.MONTH -> CacheTtlName.HistoryMonthlyPastMonth.name
            AggregationInterval.YEAR -> CacheTtlName.HistoryYearlyPastYear.name
            else -> CacheTtlName.Overall.name
        }
        return Config.DEFAULT_CACHE_TTL[cacheKey] ?: 0
    }
}
