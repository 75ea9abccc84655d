/*
 * Maps the integer plv_type XML attribute to the list variants, which decide which controls
 * PlantsListView shows.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

private const val VALUE_NAVIGATION_DRAWER: Int = 1

private const val VALUE_SETTINGS: Int = 2

private const val VALUE_UNDEFINED: Int = -1

enum class PlantsListViewType(val value: Int) {
    NAVIGATION_DRAWER(VALUE_NAVIGATION_DRAWER),
    SETTINGS(VALUE_SETTINGS),
    UNDEFINED(VALUE_UNDEFINED);

    companion object {
        /**
         * Any unknown integer, including the -1 default, maps to UNDEFINED rather than failing.
         */
        fun fromValue(value: Int): PlantsListViewType {
            return when (value) {
                VALUE_NAVIGATION_DRAWER -> NAVIGATION_DRAWER
                VALUE_SETTINGS -> SETTINGS
                else -> UNDEFINED
            }
        }
    }
}
