/*
 * Decides which yield, autarky and own-consumption achievements a plant has reached. It loads
 * history through NetworkRepository, matches the figures against requirement lists with
 * Achievements.getAchievement, and records each check date through AchievementsTiming. Every check
 * reads its group's last check date and ends early if that date is today (daily checks) or in this
 * month (monthly checks). It also ends early when requirements are missing. A check date is stored
 * only after data came back, so a null or empty response is queried again on the next call.
 * Exceptions go to error and give an empty list or null instead of propagating.
 */
package com.quatefen.solarapp.android.achievements

import android.util.Log

import app.core.extension.error
import app.core.extension.isThisMonth
import app.core.extension.isToday

import common.model.aggregated.Aggregation
import common.model.history.HistoryQuery
import common.repository.NetworkRepository

import logger.Logger

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no state of its own, so whether a check is due depends only on the dates kept in
 * AchievementsTiming.
 */
class AchievementCalculation(
    private val networkRepository: NetworkRepository,
    private val achievements: Achievements,
    private val achievementsTiming: AchievementsTiming
) {

    private val TAG = AchievementCalculation::class.java.simpleName

    /**
     * Returns zero, one or two responses, one for the month list and one for the year list, both
     * judged on the single best day since the last YieldMonth check. An empty list can mean that
     * nothing was reached, that the check was not due, or that the request failed.
     */
    suspend fun checkForMostProductiveDay(
        plantId: String,
        requirementsMonth: List<Requirement>?,
        requirementsYear: List<Requirement>?
    ): List<AchievementCalculationResponse> {
        Log.d(
            TAG,
            "Checking for most productive day. Plant ID - $plantId,\nrequirements month: $requirementsMonth,\nrequirements year - $requirementsYear"
        )
        val responseItems = arrayListOf<AchievementCalculationResponse>()
        try {

            // With neither list there is nothing to match, so no request is made and no check date
            // is stored.
            if (requirementsMonth == null && requirementsYear == null) {
                Log.d(
                    TAG,
                    "No requirements for day yield. Check for errors."
                )
                return responseItems
            }

            // Month and year achievements use same request call to check for best day yield.
            // Only the YieldMonth check date is read for both.
            val lastCheckDate = achievementsTiming.getChecked(plantId, AchievementGroup.YieldMonth)

            // A date already stored today means the range up to yesterday was covered, so the call
            // ends without a request.
            if (lastCheckDate.isToday()) {
                Log.d(
                    TAG,
                    "Yield achievement is already checked today."
                )
                return responseItems
            }

            // The range starts at midnight UTC of the last check date, so that day is read again
            // in full.
            val fromDate = lastCheckDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
            // The range ends at 23:59:59 UTC yesterday, which leaves today out. Example: a last
            // check on the 3rd with now on the 10th covers days 3 through 9.
            val toDate = DateTime.now(DateTimeZone.UTC)
                .minusDays(1)
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59).millis

            val historyQuery = HistoryQuery(
                com.soywiz.klock.DateTime(fromDate),
                com.soywiz.klock.DateTime(toDate),
                Aggregation.Day,
                null
            )

            // Each rawData entry is one day's value (Aggregation.Day) and the largest is kept. A
            // null response or an empty list leaves highestYield null.
            val highestYield =
                networkRepository.getPlantGeneration(plantId, historyQuery)
                    ?.rawData
                    ?.maxByOrNull { it.value }

            // Without a best day no date is saved, so the next call reads the same range plus any
            // newer days.
            if (highestYield != null) {

                // The month and year lists are matched independently against the same value, so
                // both, one or neither may add an entry, with the month entry first.
                requirementsMonth?.let {

                    val achievement = achievements.getAchievement(requirementsMonth, highestYield.value)

                    achievement?.let { achievementReached ->
                        responseItems.add(
                            AchievementCalculationResponse(
                                achievementReached,
                                highestYield.value,
                                DateTime(highestYield.dateTime, DateTimeZone.UTC).toLocalDate()
                            )
                        )
                    }
                }

                requirementsYear?.let {

                    val achievement = achievements.getAchievement(requirementsYear, highestYield.value)

                    achievement?.let { achievementReached ->
                        responseItems.add(
                            AchievementCalculationResponse(
                                achievementReached,
                                highestYield.value,
                                DateTime(highestYield.dateTime, DateTimeZone.UTC).toLocalDate()
                            )
                        )
                    }
                }

                // Save the check timestamp.
                achievementsTiming.setChecked(plantId, AchievementGroup.YieldMonth)
                // Both groups are stamped together, whether or not any achievement was reached.
                achievementsTiming.setChecked(plantId, AchievementGroup.YieldYear)
            }
        } catch (e: Exception) {
            // Items added before the failure are still returned, for example when storing a check
            // date throws.
            error(e)
            return responseItems
        }

        return responseItems
    }

    /**
     * Compares one total generation value with the goal requirements. It returns null when the
     * check is not due, requirements are empty, data is missing or no requirement is met.
     */
    suspend fun checkForGoal(
        plantId: String?,
        requirements: List<Requirement>?,
    ): AchievementCalculationResponse? {
        Log.d(TAG, "Checking for goal. Plant ID;  - $plantId, requirements - $requirements")
        try {
            val lastCheckDate = achievementsTiming.getChecked(plantId, AchievementGroup.YieldGoal)

            if (lastCheckDate.isToday()) {
                Log.d(
                    TAG,
                    "Goal achievement is already checked today."
                )
                return null
            }

            // Empty requirements return null without touching the check date.
            if (requirements.isNullOrEmpty()) {
                Log.d(TAG, "Yield goal achievement calculation doesn't have requirements. Probably already achieved.")
                return null
            }

            val overallQuery = HistoryQuery.getOverall()

            val energyData =
                networkRepository.getPlantGeneration(plantId, overallQuery)

            energyData?.let {
                // A single total is used here, unlike the day-by-day rawData read in
                // checkForMostProductiveDay.
                val energyYieldValue = energyData.value

                // The date is saved before matching, so a run where no requirement is met still
                // counts as checked until tomorrow.
                achievementsTiming.setChecked(plantId, AchievementGroup.YieldGoal)

                Logger.d(
                    TAG,
                    "Checking for achievement.. Requirements: $requirements - value: $energyYieldValue"
                )

                val achievement = achievements.getAchievement(requirements, energyYieldValue)

                // Because let is inline, this return leaves checkForGoal itself; otherwise control
                // falls through to return null.
                achievement?.let { achievementReached ->
                    return AchievementCalculationResponse(
                        achievementReached,
                        energyYieldValue)
                }
            }
            return null
        } catch (e: Exception) {
            error(e)
            return null
        }
    }

    /**
     * Matches last month's autarky value from the consumption response against the requirements,
     * and queries again only once the stored date falls outside the current month.
     */
    suspend fun checkForAutarky(
        plantId: String?,
        requirements: List<Requirement>?
    ): AchievementCalculationResponse? {
        Log.d(TAG, "Checking for autarky. Plant ID - $plantId, requirements - $requirements")
        try {
            val lastCheckDate = achievementsTiming.getChecked(plantId, AchievementGroup.Autarky)

            // The skip lasts the whole calendar month, in step with the previous-month query
            // below.
            if (lastCheckDate.isThisMonth()) {
                Log.d(
                    TAG,
                    "Autarky achievement is already checked this month."
                )
                return null
            }

            if (requirements.isNullOrEmpty()) {
                Log.d(TAG, "Autarky achievement calculation doesn't have requirements. Probably already achieved.")
                return null
            }

            val previousMonthQuery =
                HistoryQuery.previousMonth

            val response =
                networkRepository.getPlantConsumption(plantId, previousMonthQuery)

            // A null response or a null autarky leaves the date unsaved, so the next call queries
            // again.
            response?.autarky?.let { autarky ->

                achievementsTiming.setChecked(plantId, AchievementGroup.Autarky)

                // The date is already stored here, so a NaN value ends this month's check with no
                // achievement.
                if (autarky.isNaN()) {
                    Log.d(TAG, "Can't calculate autarky. Value is NaN.")
                    return null
                }

                val achievement = achievements.getAchievement(requirements, autarky)

                achievement?.let { achievementReached ->
                    return AchievementCalculationResponse(
                        achievementReached,
                        autarky
                    )
                }
            }
            return null

        } catch (e: Exception) {
            error(e)
            return null
        }
    }

    /**
     * Computes (pv + battery) divided by last month's generation value, using two requests for the
     * same period.
     */
    suspend fun checkForOwnConsumption(
        plantId: String?,
        requirements: List<Requirement>?
    ): AchievementCalculationResponse? {
        Log.d(TAG, "Checking own consumption. Plant ID - $plantId, requirements - $requirements")
        try {
            val lastCheckDate =
                achievementsTiming.getChecked(plantId, AchievementGroup.OwnConsumption)

            if (lastCheckDate.isThisMonth()) {
                Log.d(
                    TAG,
                    "Own consumption achievement is already checked this month."
                )
                return null
            }

            if (requirements.isNullOrEmpty()) {
                Log.d(
                    TAG,
                    "Own consumption achievement calculation doesn't have requirements. Probably already achieved."
                )
                return null
            }

            val previousMonthQuery =
                HistoryQuery.previousMonth

            val yieldResponse =
                networkRepository.getPlantGeneration(plantId, previousMonthQuery)

            // A null generation response skips the consumption request and stores no date.
            yieldResponse ?: return null

            val yieldValue = yieldResponse.value

            val consumptionResponse =
                networkRepository.getPlantConsumption(plantId, previousMonthQuery)

            // The date is stored as soon as consumption data arrives, before the ratio is
            // validated.
            consumptionResponse?.let { consumptionData ->
                achievementsTiming.setChecked(plantId, AchievementGroup.OwnConsumption)
                // Example: pv 120, battery 30 and yield 300 give 0.5. With zero yield, a zero
                // numerator gives NaN, which is caught below, while a positive one gives Infinity,
                // which reaches getAchievement.
                val ownConsumption =
                    (consumptionData.pv + consumptionData.battery) / yieldValue

                if (ownConsumption.isNaN()) {
                    Log.d(TAG, "Can't calculate own consumption. Value is NaN.")
                    return null
                }
                val achievement =
                    achievements.getAchievement(requirements, ownConsumption)

                achievement?.let { achievementReached ->
                    return AchievementCalculationResponse(
                        achievementReached,
                        ownConsumption
                    )
                }
            }
            return null

        } catch (e: Exception) {
            error(e)
            return null
        }
    }

}
