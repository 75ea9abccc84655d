/*
 * Retrofit endpoints for a two-step forecast lookup: a city search by address returns location
 * keys, and one of those keys goes into the path of the five-day daily forecast request.
 */
package com.quatefen.solarapp.android.network

import com.quatefen.solarapp.android.network.model.response.LocationKeyResponse
import com.quatefen.solarapp.android.network.model.response.weather.WeatherResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherApi {

    /**
     * Wrapping the body in Response keeps non-2xx replies as values whose status can be checked,
     * rather than errors.
     */
    @GET("/locations/v1/cities/search")
    fun getLocationKey(@Query("q") address: String,
                       @Query("apikey") apiKey: String = "YOUR_WEATHER_API_KEY"):
            Deferred<Response<List<LocationKeyResponse>>>

    @GET("/forecasts/v1/daily/5day/{locationKey}")
    fun getWeather(@Path("locationKey") locationKey: String,
                @Query("apikey") apiKey: String = "YOUR_WEATHER_API_KEY",
                @Query("details") details: Boolean = true): Deferred<Response<WeatherResponse>>
}
