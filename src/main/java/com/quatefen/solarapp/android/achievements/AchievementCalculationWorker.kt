/*
 * Runs as a WorkManager job that turns a list of plant ids into stored achievements. doWork reads
 * the ids from input data and fetches each plant's requirements, keyed by AchievementGroup, from
 * Achievements. It passes the matching entries to the AchievementCalculation checks and saves each
 * result through DbRepository as an AchievementEntity. The four lateinit dependencies must be
 * assigned before doWork runs, or Kotlin throws on first access. The blocking coroutine scope is
 * kept in a field so onStopped can cancel work still in progress.
 */
package com.quatefen.solarapp.android.achievements

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.extension.error
import app.core.extension.log
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.AchievementEntity
import common.user.QuatefenSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class AchievementCalculationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    private val TAG = AchievementCalculationWorker::class.java.simpleName

    lateinit var db: DbRepository

    lateinit var session: QuatefenSession

    lateinit var achievements: Achievements

    lateinit var achievementCalculation: AchievementCalculation

    private var coroutineScope: CoroutineScope? = null

    override fun doWork(): Result {
        // Without an active session nothing runs and failure is returned. Otherwise the result is
        // success even if some plants failed, because errors are caught per plant.
        if (!session.hasActiveSession()) return Result.failure()
        runBlocking {
            coroutineScope = this
            with(inputData) {
                // A missing array calculates nothing. Plants are processed one after another, in
                // array order.
                getStringArray(KEY_PLANTS_ID)?.let { plantIds ->
                    plantIds.forEach { plantId ->
                        calculateAchievementForPlant(plantId)
                    }
                }
            }
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        coroutineScope?.cancel()
        log("Achievements calculation work has been stopped")
    }

    private suspend fun calculateAchievementForPlant(plantId: String) {
        log("Calculating achievements for plant - $plantId")
        // An exception skips this plant's remaining checks and is logged, and the loop goes on
        // with the next plant.
        try {
            val reqsMap = achievements.getAchievementRequirements(plantId)

            // A group absent from the map is passed as null requirements. This check can return
            // several results, while the other checks return at most one.
            val yieldMonth = achievementCalculation.checkForMostProductiveDay(
                plantId,
                requirementsMonth = reqsMap[AchievementGroup.YieldMonth],
                requirementsYear = reqsMap[AchievementGroup.YieldYear]
            )

            for (item in yieldMonth) {
                insertAchievement(plantId, item)
            }

            achievementCalculation.checkForGoal(
                plantId,
                reqsMap[AchievementGroup.YieldGoal]
            )?.let {
                insertAchievement(plantId, it)
            }

            achievementCalculation.checkForAutarky(
                plantId,
                reqsMap[AchievementGroup.Autarky]
            )?.let {
                insertAchievement(plantId, it)
            }

            achievementCalculation.checkForOwnConsumption(
                plantId,
                reqsMap[AchievementGroup.OwnConsumption]
            )?.let {
                insertAchievement(plantId, it)
            }

        } catch (e: Exception) {
            error(e)
        }
    }

    private fun insertAchievement(plantId: String, item: AchievementCalculationResponse) {
        log("Achieved: $item")
        db.insertAchievement(
            AchievementEntity(
                achievementGroup = item.highlightType.typeId,
                plantId = plantId,
                achievedValue = item.value,
                achievedDate = item.date.toString("yyyy-MM-dd")
            )
        )
    }
}
