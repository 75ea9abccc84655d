/*
 * Marks which plant list is in use: all plants or search results.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list

enum class LoadedPlants {

    AllPlants,
    SearchPlants
}
