/*
 * Schedules weather calculation as unique periodic work and provides a static way to cancel it.
 * Scheduling is skipped when WeathersTiming says every plant was already fully checked today.
 * Otherwise, any existing work with the tag is cancelled and replaced with a request that runs
 * every three days, needs a network connection and carries plant id to address pairs as input.
 */
package com.quatefen.solarapp.android.weather

import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import app.core.extension.error

import common.model.Plant

import org.joda.time.LocalDate

import java.util.concurrent.TimeUnit

class WeatherWorkManager(private val weathersTiming: WeathersTiming) {

    fun estimateWeathers(plants: List<Plant>) {

        // LocalDate() is today's date in the default time zone, and the worker sets fullyChecked
        // only when all plants succeed.
        if (weathersTiming.fullyChecked != LocalDate()) {

            val instance = WorkManager.getInstance()

            // Both the tag and the unique work name are TAG, so cancelling by tag here also stops
            // the unique work before it is replaced.
            instance.cancelAllWorkByTag(TAG)
            instance.pruneWork()

            instance.enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                getWorker(plants)
            )

        } else {
            Log.d(TAG, "Weathers are already checked today.")
        }
    }

    private fun getWorker(plants: List<Plant>): PeriodicWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // If building the Data throws, for example because it exceeds WorkManager's size limit, an
        // empty input is used and the worker then processes no plants; with duplicate plant ids,
        // toMap keeps the last address.
        val data = try {
            Data.Builder()
                .putAll(plants.map { it.id to it.address }.toMap())
                .build()
        } catch (e: Exception) {
            error("Plant count: ${plants.size}", e)
            Data.Builder().build()
        }

        val duration = 3L

        // The 3-day period comes from duration.
        return PeriodicWorkRequest.Builder(
            WeatherCalculationWorker::class.java,
            duration,
            TimeUnit.DAYS
        )
            .addTag(TAG)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .build()
    }

    companion object {

        private val TAG = WeatherWorkManager::class.java.simpleName

        fun cancelEstimation() {
            // This is static so that the worker can cancel the schedule without a
            // WeatherWorkManager instance, and it uses the same tag as scheduling.
            WorkManager.getInstance().cancelAllWorkByTag(TAG)
        }
    }
}
