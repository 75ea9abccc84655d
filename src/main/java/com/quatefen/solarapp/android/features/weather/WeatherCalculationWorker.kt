/*
 * Computes weather for each plant named in the worker's input data, as a retrying WorkManager job.
 * doWork stops with failure when there is no active session or when the attempt count is above 5.
 * Otherwise it blocks on a coroutine and calls calculateForPlant for each plant not yet checked
 * today. Successful plants are stamped in weatherTiming, so a retry recalculates only the plants
 * that failed. The injected lateinit fields must be assigned before doWork runs, and onStopped
 * cancels the coroutine scope that doWork stores.
 */
package com.quatefen.solarapp.android.features.weather

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.AppSettings
import app.core.extension.error
import app.core.extension.isToday
import app.core.extension.log
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.util.UnauthorizedException
import common.repository.PlantsRepository
import common.user.QuatefenSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class WeatherCalculationWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    private val TAG: String = "WeatherCalculationWorker"

    lateinit var db: DbRepository
    lateinit var appSettings: AppSettings
    lateinit var session: QuatefenSession
    lateinit var plantsRepository: PlantsRepository
    lateinit var weatherCalculation: WeatherCalculation

    /**
     * Stays null until doWork enters runBlocking, which is why onStopped uses a safe call.
     */
    private var coroutineScope: CoroutineScope? = null
    lateinit var weatherTiming: WeathersTiming

    override fun doWork(): Result {
        if (!session.hasActiveSession()) {
            cancel()
            return Result.failure()
        }
        if (runAttemptCount > 5) {
            error("Failed to calculate weather for 5 times. Stopping calculation worker.")
            return Result.failure()
        } else {
            log("Starting weathers calculation work.")
            return runBlocking {
                coroutineScope = this
                // Input entries hold plant id to plant address.
                val map = getPlantData() ?: return@runBlocking Result.failure()

                try {
                    // One failed plant turns the run into a retry. For example, with three plants
                    // where one was already checked today, one succeeds and one yields null, the
                    // result is retry, and the next run only recalculates the third.
                    var hasChecked = true
                    map.forEach {
                        if (!weatherTiming.getChecked(it.key).isToday()) {
                            if (calculateForPlant(it.key, it.value)) {
                                weatherTiming.setChecked(it.key)
                            } else {
                                hasChecked = false
                            }
                        }
                    }

                    Log.d(TAG, "Weather checking finished.")

                    if (hasChecked) {
                        weatherTiming.setFullyChecked()
                        Result.success()
                    } else {
                        Result.retry()
                    }
                } catch (e: UnauthorizedException) {
                    e.printStackTrace()
                    // Cancels the periodic job, not only the runBlocking scope
                    this@WeatherCalculationWorker.cancel()
                    Result.failure()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.retry()
                }
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        coroutineScope?.cancel()
        log("Weather calculation work has been stopped")
    }

    /**
     * Clears the timing state as well as cancelling the job, so a later session starts with no
     * plant marked as checked.
     */
    private fun cancel() {
        error("There is no active session. Cancelling periodic job.")
        weatherTiming.clear()
        WeatherWorkManager.cancelEstimation(context)
    }

    private suspend fun getPlantData(): Map<String, String>? {
        log("Getting plants data...")

        // Entries whose values are not Strings are dropped.
        return inputData.keyValueMap
            .filterValues { it is String }.mapValues { it.value.toString() }
    }

    private suspend fun calculateForPlant(plantId: String, plantAddress: String): Boolean {
        log("Calculating for plant $plantId")
        // The stored weather is passed in; a null result writes nothing and reports failure.
        return weatherCalculation.getWeather(plantId, plantAddress, db.getPlantWeather(plantId))?.let {
            db.updatePlantWeather(plantId, it)
            Log.d(TAG, "Plant ($plantId) weather was updated.")
            true
        } ?: false
    }
}
