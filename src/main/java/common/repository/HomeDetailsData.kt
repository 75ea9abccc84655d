package common.repository

/**
 * Plant count plus five power and yield figures for one home.
 */
data class HomeDetailsData(
    val installedPlants: Int,
    val installedPower: Double,
    val currentPower: Double,
    val dailyYield: Double,
    val yearlyYield: Double,
    val overallYield: Double
)
