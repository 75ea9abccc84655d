/*
 * Records, per plant and achievement group, the date an achievement check last ran, in a named
 * preferences store. setChecked writes the date as a yyyy-MM-dd string, and getChecked parses it
 * back into a LocalDate.
 */
package com.quatefen.solarapp.android.achievements

import android.content.Context

import app.core.extension.PreferencesExtensions
import app.core.extension.set

import org.joda.time.LocalDate

class AchievementsTiming(context: Context) {

    private val ACHIEVEMENTS_REPOSITORY = "achievements_repository"

    private val preferences = with(PreferencesExtensions) { context.custom(ACHIEVEMENTS_REPOSITORY) }

    fun setChecked(
        plantId: String,
        achievement: AchievementGroup,
        dateTime: LocalDate = LocalDate()
    ) {
        // The key is plantId directly followed by the group name, with no separator, so each plant
        // and group pair gets its own entry.
        preferences[plantId + achievement.name] = dateTime.toString("yyyy-MM-dd")
    }

    fun getChecked(plantId: String, achievement: AchievementGroup): LocalDate {
        // When nothing is stored, yield groups fall back to yesterday, while Autarky and
        // OwnConsumption fall back to one month ago.
        val default = when (achievement) {
            AchievementGroup.YieldMonth, AchievementGroup.YieldYear, AchievementGroup.YieldGoal ->
                LocalDate().minusDays(1).toString("yyyy-MM-dd")
            AchievementGroup.Autarky, AchievementGroup.OwnConsumption ->
                LocalDate().minusMonths(1).toString("yyyy-MM-dd")
        }

        return LocalDate(preferences.getString(plantId + achievement.name, default))
    }

}
