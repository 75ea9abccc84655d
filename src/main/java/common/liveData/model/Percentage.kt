/*
 * Converts a value's share of a total into a whole percent, computed on first access.
 */
package common.liveData.model

data class Percentage(
    val value: Double,
    private val total: Double
) {
    val percent: Int by lazy {
        if (total <= 0.0) {
            return@lazy 0
        } else {
            // Math.rint rounds halves to even, so 1 of 8 (12.5) gives 12.
            return@lazy Math.rint((value * 100) / total).toInt()
        }
    }
}
