/*
 * Pairs a key string with an address and renders both as a bracketed multi-line string.
 */
package common.weather

data class WeatherLocationKey (
        val key: String,
        val address: String
) {
  override fun toString(): String = """
  |WeatherLocationKey [
  |  key: $key
  |  address: $address
  |]
  """.trimMargin()
}
