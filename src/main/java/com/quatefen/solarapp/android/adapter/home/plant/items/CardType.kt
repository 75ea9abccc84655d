package com.quatefen.solarapp.android.adapter.home.plant.items

/**
 * This class is used to separate Wallbox Card from Daily home consumption card
 * Sometimes Card should be invisible
 */
enum class CardType{
    /**
     * Adding a constant requires a new branch in PlantDataAdapter.showCard.
     */
    TYPE_HOME_CONSUMPTION,
    TYPE_WALLBOX,
}
