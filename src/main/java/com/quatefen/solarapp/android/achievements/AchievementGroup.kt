/*
 * Keys of the requirement map fed to the worker's achievement checks.
 */
package com.quatefen.solarapp.android.achievements

enum class AchievementGroup {
    YieldMonth, YieldYear, YieldGoal, Autarky, OwnConsumption
}
