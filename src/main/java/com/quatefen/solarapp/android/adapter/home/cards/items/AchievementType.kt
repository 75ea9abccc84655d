/*
 * Pairs each achievement's numeric id with its text string and icon drawable. Stored type ids are
 * resolved through getById.
 */
package com.quatefen.solarapp.android.adapter.home.cards.items

import com.quatefen.solarapp.android.R

enum class AchievementType(val typeId: Int, val text: Int, val icon: Int) {
	YieldMonth(1, R.string.achievement_1, R.drawable.ic_highlights_sun),
	YieldYear(2, R.string.achievement_2, R.drawable.ic_highlights_sun),
	YieldGoal1000(3, R.string.achievement_3, R.drawable.ic_highlights_sun),
	YieldGoal2000(4, R.string.achievement_4, R.drawable.ic_highlights_sun),

	/**
	 * The trailing percentages label the threshold each Autarky and OwnConsumption entry names;
	 * none of the entries holds that number.
	 */
	Autarky50(5, R.string.achievement_5, R.drawable.ic_highlights_sun), //50%
	Autarky80(6, R.string.achievement_6, R.drawable.ic_highlights_sun), //80%
	Autarky90(7, R.string.achievement_7, R.drawable.ic_highlights_sun), //90%
	OwnConsumption50(8, R.string.achievement_8, R.drawable.ic_highlights_sun), //50%
	OwnConsumption80(9, R.string.achievement_9, R.drawable.ic_highlights_sun), //80%
	OwnConsumption90(10, R.string.achievement_10, R.drawable.ic_highlights_sun); //90%


	companion object {
		/**
		 * Scans the entries in declaration order and returns null for an unknown id, such as 0 or
		 * 11.
		 */
		fun getById(typeId: Int) =
			values().firstOrNull { it.typeId == typeId }
	}
}
