/*
 * Carries a reached achievement with its value and date; the date defaults to today.
 */
package com.quatefen.solarapp.android.achievements

import com.quatefen.solarapp.android.adapter.home.cards.items.AchievementType

import org.joda.time.LocalDate

data class AchievementCalculationResponse(
    val highlightType: AchievementType,
    val value: Double,
    val date: LocalDate = LocalDate()
)
