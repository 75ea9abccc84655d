/*
 * Queues one background job that runs AchievementCalculationWorker for a list of plants, and the
 * job only starts while a network connection is available. The plant ids go into the job's input
 * data as a string array under PLANTS_ID.
 */
package com.quatefen.solarapp.android.achievements

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import common.model.Plant

class AchievementsWorkManager {

    companion object {
        const val PLANTS_ID = "plants_id"
    }

    fun checkAchievements(plants: List<Plant>) {
        // Each call enqueues a new, separate request, so repeated calls are not merged.
        WorkManager.getInstance().enqueue(getWorker(plants))
    }

    private fun getWorker(plants: List<Plant>): OneTimeWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = Data.Builder()
            .putStringArray(PLANTS_ID, plants.map { it.id }.toTypedArray())
            .build()

        return OneTimeWorkRequestBuilder<AchievementCalculationWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()
    }
}
