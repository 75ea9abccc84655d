/*
 * Picks the aggregation used for charts from a chart preference.
 */
package common.model.aggregated

import common.model.plant.ChartPreference

object ChartPreferenceToAggregationTransformer {

    /**
     * Null and every preference other than quarter hour or half hour fall back to ten-minute
     * aggregation.
     */
    fun transform(preference: ChartPreference?): Aggregation {
        return when (preference) {
            ChartPreference.QUARTER_HOUR -> Aggregation.QuarterHour
            ChartPreference.HALF_HOUR -> Aggregation.HalfHour
            else -> Aggregation.TenMinutes
        }
    }
}
