package common.model.weather

/**
 * Weather kinds that a forecast day shows, grouped from AccuWeather's icon ids.
 */
enum class WeatherType {
    Sunny,
    MostlyCloudy,
    Cloudy,
    Dreary,
    Rain,
    ThunderStorms,
    Snow;

    companion object {
        /**
         * Ids not grouped here (9, 10, above 29 ...) fall back to Sunny.
         */
        fun mapFromAccuWeatherIcon(accuIconId: Int): WeatherType = when {
            accuIconId == 6 -> MostlyCloudy
            accuIconId == 7 -> Cloudy
            accuIconId == 8 || accuIconId == 11 -> Dreary
            accuIconId in 12..14 || accuIconId == 18 -> Rain
            accuIconId in 15..17 -> ThunderStorms
            accuIconId in 19..29 -> Snow
            else -> Sunny
        }
    }
}
