/*
 * Holds one stored weather row for a plant on a date: sun hours, a weather type id and four
 * nullable energy figures, which print as "null" when absent.
 */
package common.weather

data class Weather (
        val id: String,
        val plantId: String,
        val date: String,
        val sunHours: Double,
        val weatherTypeId: Long,
        val pvConsumption: Double?,
        val batteryConsumption: Double?,
        val gridConsumption: Double?,
        val performance: Double?,
        val createdAt: String
) {
  /**
   * trimMargin drops each line's leading whitespace and the '|', so the text starts at "Weather ["
   * and each field is indented two spaces.
   */
  override fun toString(): String = """
  |Weather [
  |  id: $id
  |  plantId: $plantId
  |  date: $date
  |  sunHours: $sunHours
  |  weatherTypeId: $weatherTypeId
  |  pvConsumption: $pvConsumption
  |  batteryConsumption: $batteryConsumption
  |  gridConsumption: $gridConsumption
  |  performance: $performance
  |  createdAt: $createdAt
  |]
  """.trimMargin()
}
