package com.quatefen.solarapp.android.achievements

import app.core.extension.isThisMonth
import app.core.extension.isThisYear
import kotlin.math.ceil

import com.quatefen.solarapp.android.adapter.home.cards.items.AchievementType
import com.quatefen.solarapp.android.db.DbRepository

class Achievements(private val db: DbRepository) {

    /**
     * Returns all achievement requirements for a specific plant. Already completed achievements
     * will be removed from the returned HashMap as they can not be achieved again.
     *
     * The following rules are applied to the stored achievements:
     * - [AchievementType.YieldMonth]: if the stored achievement is from the current month, the required
     *   value is set to the stored achievement value
     * - [AchievementType.YieldYear]: if the stored achievement is from the current year, the required
     *   value is set to the stored achievement value
     * - [AchievementGroup.YieldGoal]: a reached 1,000,000 goal removes that requirement, a reached
     *   2,000,000 goal removes the entire list.
     * - [AchievementGroup.Autarky]: reached levels are removed, a reached 90 removes the entire list.
     *   It only applies if it has already been reached in the current month.
     * - [AchievementGroup.OwnConsumption] same as in [AchievementGroup.Autarky]. It only applies
     *   if it has already been reached in the current month.
     *
     * @param plantId by whom db is filtered
     *
     * @return All achievement requirements
     */
    suspend fun getAchievementRequirements(plantId: String): HashMap<AchievementGroup, MutableList<Requirement>> {
        val requirements = getDefaultRequirements()
        val achievements = db.getPlantAchievements(plantId)

        achievements.forEach { achievement ->
            when (achievement.type ?: return@forEach) {
                AchievementType.YieldMonth -> {
                    // If this month already has a stored yield, the requirement becomes that
                    // value, so only a higher yield counts. ceil() rounds any fraction up, e.g. 12.1
                    // becomes 13.
                    if (achievement.localDate.isThisMonth) requirements[AchievementGroup.YieldMonth]?.firstOrNull()?.requiredValue =
                        ceil(achievement.value).toInt()
                }
                AchievementType.YieldYear -> {
                    // Same rule as the monthly yield, applied to the current calendar year.
                    if (achievement.localDate.isThisYear) requirements[AchievementGroup.YieldYear]?.firstOrNull()?.requiredValue =
                        ceil(achievement.value).toInt()
                }
                AchievementType.YieldGoal1000 -> {
                    requirements[AchievementGroup.YieldGoal]?.forEach {
                        if (it.highlightType == AchievementType.YieldGoal1000) requirements[AchievementGroup.YieldGoal]?.remove(
                            it
                        )
                    }
                }
                AchievementType.YieldGoal2000 -> {
                    // Reaching the 2,000,000 goal removes the whole group, so the map no longer
                    // has a YieldGoal key.
                    requirements.remove(AchievementGroup.YieldGoal)
                }
                // Autarky levels only count as done for the current month. Older achievements
                // leave the level open again.
                AchievementType.Autarky50 -> {
                    if (achievement.localDate.isThisMonth) {
                        requirements[AchievementGroup.Autarky]?.removeAll {
                            it.highlightType == AchievementType.Autarky50
                        }
                    }
                }
                // Reaching 80 implies 50, so both levels are cleared. The order of stored
                // achievements does not matter: removeAll on an absent entry, or ?. on a removed
                // group, does nothing.
                AchievementType.Autarky80 -> {
                    if (achievement.localDate.isThisMonth) {
                        requirements[AchievementGroup.Autarky]?.removeAll {
                            it.highlightType == AchievementType.Autarky50
                        }
                        requirements[AchievementGroup.Autarky]?.removeAll {
                            it.highlightType == AchievementType.Autarky80
                        }
                    }
                }
                AchievementType.Autarky90 -> {
                    // Reaching 90 removes the whole Autarky group for this month.
                    if (achievement.localDate.isThisMonth) requirements.remove(AchievementGroup.Autarky)
                }
                AchievementType.OwnConsumption50 -> {
                    if (achievement.localDate.isThisMonth) {
                        requirements[AchievementGroup.OwnConsumption]?.removeAll {
                            it.highlightType == AchievementType.OwnConsumption50
                        }
                    }
                }
                // Reaching 80 implies 50, so both levels are cleared, the same as for Autarky.
                AchievementType.OwnConsumption80 -> {
                    if (achievement.localDate.isThisMonth) {
                        requirements[AchievementGroup.OwnConsumption]?.removeAll {
                            it.highlightType == AchievementType.OwnConsumption50
                        }
                        requirements[AchievementGroup.OwnConsumption]?.removeAll {
                            it.highlightType == AchievementType.OwnConsumption80
                        }
                    }
                }
                AchievementType.OwnConsumption90 -> {
                    // Reaching 90 removes the whole OwnConsumption group for this month.
                    if (achievement.localDate.isThisMonth) requirements.remove(AchievementGroup.OwnConsumption)
                }
                else -> Unit
            }
        }

        return requirements
    }

    /**
     * A new mutable map is built on every call, so removals and raised values never carry over
     * between calls or plants. Each list is in ascending order of requiredValue, and
     * getAchievement relies on that order.
     */
    private fun getDefaultRequirements(): HashMap<AchievementGroup, MutableList<Requirement>> {
        return hashMapOf(Pair(AchievementGroup.YieldMonth, mutableListOf(Requirement(
            AchievementType.YieldMonth, 1)
        )), Pair(
            AchievementGroup.YieldYear,
            mutableListOf(Requirement(
                AchievementType.YieldYear, 1)
            )
        ),
            Pair(
                AchievementGroup.YieldGoal,
                mutableListOf(
                    Requirement(
                        AchievementType.YieldGoal1000, 1000000),
                    Requirement(
                        AchievementType.YieldGoal2000, 2000000)
                )
            ),
            Pair(
                AchievementGroup.Autarky,
                mutableListOf(
                    Requirement(
                        AchievementType.Autarky50, 50),
                    Requirement(
                        AchievementType.Autarky80, 80),
                    Requirement(
                        AchievementType.Autarky90, 90)
                )
            ),
            Pair(
                AchievementGroup.OwnConsumption,
                mutableListOf(
                    Requirement(
                        AchievementType.OwnConsumption50, 50),
                    Requirement(
                        AchievementType.OwnConsumption80, 80),
                    Requirement(
                        AchievementType.OwnConsumption90, 90)
                )
            )
        )
    }

    /**
     * @param requirements for one specific achievement
     * @param value current measured value. That will be compared
     *
     * @return achievement type or null
     */
    fun getAchievement(requirements: List<Requirement>, value: Double): AchievementType? {
        // Walks from the highest level down and returns the first one reached. For example, with
        // [50, 80, 90] and value 85.0 it returns the 80 type. An empty list, or a value below
        // every level, returns null.
        requirements.asReversed().forEach { requirement ->
            if (value >= requirement.requiredValue) return requirement.highlightType
        }
        return null
    }

}
