/*
 * Picks a divider for a chart interval preference: half hour gives 2, quarter hour gives 4, and
 * ten minutes or a null preference fall through to 6.
 */
package common.model.plant

object ChartDividerProvider {
    private const val dividerForTenMinutes = 6.0
    private const val dividerForQuarterHour = 4.0
    private const val dividerForHalfHour = 2.0

    fun getDivider(preference: ChartPreference?): Double {
        return when (preference) {
            ChartPreference.HALF_HOUR -> dividerForHalfHour
            ChartPreference.QUARTER_HOUR -> dividerForQuarterHour
	        else -> dividerForTenMinutes
        }
    }
}
