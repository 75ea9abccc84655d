/*
 * Pairs an achievement type with its threshold, and requiredValue can be overwritten.
 */
package com.quatefen.solarapp.android.achievements

import com.quatefen.solarapp.android.adapter.home.cards.items.AchievementType

data class Requirement(
    val highlightType: AchievementType,
    var requiredValue: Int
)
