/*
 * Turns plant custom-property DTOs into Metadata records and merges a single Metadata into a list
 * by id. Changes produce new lists, and the input lists are left as they are.
 */
package common.model.metadata.mappers

import common.model.metadata.Metadata
import common.restApi.plant.PlantCustomPropertiesDTO

object PlantMetadataMapper {

    fun map(dto: PlantCustomPropertiesDTO?): Metadata? {
        return dto?.let {
            return Metadata(
                id = it.id,
                key = it.key,
                value = it.value,
                plantPermissions = it.plantPermissions
            )
        }
    }

    fun mapPlantCustomPropertiesDTO(dto: List<PlantCustomPropertiesDTO>?): List<Metadata> {
        return dto?.map {
            // map returns non-null for every non-null element, so this assertion holds for each
            // entry.
            map(it)!!
        } ?: emptyList()
    }

    fun update(list: List<Metadata>, metadata: Metadata?): List<Metadata> {
        metadata ?: return list

        val exists = list.find { it.id == metadata.id }

        // For ids [1, 2], metadata with id 2 replaces that entry in place, while id 3 is appended
        // at the end.
        return if (exists == null) list + metadata else list.map { if (it.id == metadata.id) metadata else it }
    }
}
