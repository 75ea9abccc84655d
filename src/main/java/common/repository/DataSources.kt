/*
 * Loads a plant's devices through PlantClient, asking for custom properties, devices and
 * permissions, and can narrow the list with DataSourceFilter.
 */
package common.repository

import common.model.datasource.filters.DataSourceFilter
import common.restApi.device.DeviceDTO
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient

class DataSources(
    private val plantClient: PlantClient
) {

    fun clear() {
        plantClient.clear()
    }

    suspend fun getDataSources(plantIdentifier: String, isFilters: Boolean? = false): List<DeviceDTO>? {
        // toLong throws NumberFormatException for a non-numeric identifier such as "12a".
        val plantId = plantIdentifier.toLong()
        val inclusions = setOf(
            PlantExpansion.CUSTOM_PROPERTIES,
            PlantExpansion.DEVICES,
            PlantExpansion.PLANT_PERMISSIONS
        )

        val result =
            plantClient.getById(plantId, inclusions)?.dataOrNull?.devices
        // A null isFilters counts as false, and a null or empty result is returned without
        // filtering.
        return if (isFilters == true && !result.isNullOrEmpty()) {
            DataSourceFilter.filter(result)
        } else {
            result
        }
    }
}
