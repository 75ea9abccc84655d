/*
 * Lists the chart interval choices; allCases returns them in declaration order.
 */
package common.model.plant

enum class ChartPreference {
	TEN_MINUTES,
	QUARTER_HOUR,
	HALF_HOUR;

	companion object {
		val allCases = values().asList()
	}
}
