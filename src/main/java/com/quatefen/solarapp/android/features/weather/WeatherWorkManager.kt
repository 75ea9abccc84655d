/*
 * Schedules a repeating WeatherCalculationWorker job whose input maps each plant's id to its
 * address string. estimateWeathers does nothing once WeathersTiming reports a full check for
 * today; otherwise it clears all work under the shared tag and enqueues a fresh unique periodic
 * request. The job reruns every three days and needs a connected network, and cancelEstimation
 * removes it by the same tag.
 */
package com.quatefen.solarapp.android.features.weather

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.core.extension.error
import common.model.Plant
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate

class WeatherWorkManager(
    private val weathersTiming: WeathersTiming,
    private val appContext: Context
) {
    fun estimateWeathers(plants: List<Plant>) {
        if (weathersTiming.getFullyChecked() != LocalDate()) {
            with(WorkManager.getInstance(appContext)) {
                cancelAllWorkByTag(TAG)
                pruneWork()
                // REPLACE cancels any unique work already named TAG, so the newest plant list
                // becomes the job's input.
                enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, getWorker(plants))
            }
        } else {
            Log.d(TAG, "Weathers are already checked today.")
        }
    }

    private fun getWorker(plants: List<Plant>): PeriodicWorkRequest {
        // Data.build throws when the serialized map exceeds WorkManager's size limit, as can
        // happen with many plants; the catch logs the plant count and schedules the job with empty
        // input.
        val data = try {
            Data.Builder().putAll(plants.associate { it.id to it.address.toAddressString() }).build()
        } catch (e: Exception) {
            this.error("Plant count: ${plants.size}", e)
            Data.Builder().build()
        }

        return PeriodicWorkRequestBuilder<WeatherCalculationWorker>(
            DAYS_INTERVAL_TO_RECHECK,
            TimeUnit.DAYS
        )
            .addTag(TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.LINEAR, BACK_OFF_DELAY.toLong(), TimeUnit.MINUTES)
            .build()
    }

    companion object {
        private const val TAG = "WeatherWorkManager"
        private const val DAYS_INTERVAL_TO_RECHECK = 3L
        private const val BACK_OFF_DELAY = 1

        /** Cancels all [WorkManager] jobs for estimated weathers. */
        fun cancelEstimation(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
    }
}
