package common.restApi.plant

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the wire value.
 */
@Serializable
enum class PlantType {
    /**this plant type defines a physical plant*/
    PHYSICAL,
    /**this plant type defines a subsite to a plant*/
    SUBSITE
}
