/*
 * Holds a single shared constant for the plants list search.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

object PlantsListViewConstants {
    const val PLANT_SEARCH_DELAY: Long = 300L
}
