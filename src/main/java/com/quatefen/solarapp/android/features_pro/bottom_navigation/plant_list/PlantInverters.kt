package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list

import common.model.Inverter
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of inverters per plant id, shared process-wide and safe for concurrent access;
 * entries persist until clear().
 */
object PlantInverters {

    private val plantInverters = ConcurrentHashMap<String, List<Inverter>>()

    fun getPlantInverters(plantId: String) : List<Inverter> {
        // Unknown plant ids yield an empty list, never null.
        return plantInverters[plantId] ?: emptyList()
    }

    fun setPlantInverters(plantId: String, inverters: List<Inverter>?) {
        // Null or empty lists leave the stored entry unchanged
        if (inverters.isNullOrEmpty())
            return

        plantInverters[plantId] = inverters
    }

    fun clear() {
        plantInverters.clear()
    }
}
