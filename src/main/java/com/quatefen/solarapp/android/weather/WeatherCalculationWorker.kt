/*
 * Runs as periodic background work that fetches and stores a weather forecast for each plant. It
 * reads plant id to address pairs from the work input and skips plants already checked today. For
 * each remaining plant it loads the stored weather states from the database and asks
 * weatherCalculation for a forecast. It saves the result and marks the plant as checked in
 * weatherTiming. The run ends in success, retry or failure, and only full success sets the
 * day-wide check that WeatherWorkManager reads. All lateinit fields must be injected before doWork
 * runs, or accessing them throws.
 */
package com.quatefen.solarapp.android.weather

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.core.extension.error
import app.core.extension.isToday
import app.core.extension.log

import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.helper.UnauthorizedException

import common.repository.PlantsRepository
import common.user.QuatefenSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class WeatherCalculationWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    private val TAG = WeatherCalculationWorker::class.java.simpleName

    /**
     * Holds the runBlocking scope while doWork runs so that onStopped can cancel it; it stays null
     * until the first run.
     */
    private var coroutineScope: CoroutineScope? = null

    @Inject
    lateinit var db: DbRepository

    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var weatherCalculation: WeatherCalculation

    @Inject
    lateinit var plantsRepository: PlantsRepository

    @Inject
    lateinit var weatherTiming: WeathersTiming

    override fun doWork(): Result {
        if (!session.hasActiveSession()) {
            // Losing the session clears the timing and cancels all tagged work, and failure
            // ensures this run is not retried.
            cancel()
            return Result.failure()
        }

        // runAttemptCount is 0 on the first run and grows with each retry, so runs with counts 0
        // to 5 proceed and count 6 ends with failure.
        if (runAttemptCount > 5) {
            error("Failed to calculate weather for 5 times. Stopping calculation worker.")
            return Result.failure()
        }

        log("Starting weathers calculation work.")

        return runBlocking {
            this@WeatherCalculationWorker.coroutineScope = this
            val data = getPlantData() ?: return@runBlocking Result.failure()
            try {
                var totalSuccess = true
                for ((plantId, plantAddress) in data) {

                    // Skipping plants checked today means that after a retry, only plants that
                    // failed earlier are fetched again.
                    if (weatherTiming.getChecked(plantId).isToday) continue

                    // A failed plant does not stop the loop; the remaining plants are still
                    // processed and only the overall result changes.
                    if (calculateForPlant(plantId, plantAddress)) {
                        weatherTiming.setChecked(plantId)
                    } else {
                        totalSuccess = false
                    }
                }
                Log.d(TAG, "Weather checking finished.")
                // The full check is recorded only when every plant that was not skipped succeeded;
                // an empty input also counts as success.
                if (totalSuccess) {
                    weatherTiming.setFullyChecked()
                    Result.success()
                } else {
                    Result.retry()
                }
            } catch (session: UnauthorizedException) {
                session.printStackTrace()
                this@WeatherCalculationWorker.cancel()
                Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.retry()
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        // Cancelling the stored scope stops any suspend call still running inside runBlocking.
        coroutineScope?.cancel()
        log("Weather calculation work has been stopped")
    }

    private fun cancel() {
        error("There is no active session. Cancelling periodic job.")
        // Clearing the timing keeps stale checked dates from causing plants to be skipped in a
        // later schedule.
        weatherTiming.clear()
        WeatherWorkManager.cancelEstimation()
    }
    
    suspend fun getPlantData(): Map<String, String>? {
        log("Getting plants data...")
        // Only String values are kept, so any other entry in the input is dropped without notice.
        return inputData.keyValueMap
            .filter { it.value is String }
            .mapValues { it.value.toString() }
    }
    
    suspend fun calculateForPlant(plantId: String, plantAddress: String): Boolean {
        log("Calculating for plant $plantId")
        val states = db.getPlantWeather(plantId)
        // When getWeather yields null, the database is left untouched and false marks the plant
        // for retry.
        val forecast = weatherCalculation.getWeather(plantId, plantAddress, states) ?: return false
        db.updatePlantWeather(plantId, forecast)
        Log.d(TAG, "Plant ($plantId) weather was updated.")
        return true
    }
}
