/*
 * Lists the expansions that can be requested, each serialized under the same string as its own
 * value.
 */
package common.restApi.plant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlantExpansion(val value: String) {
    /**
     * Each constant's value repeats its SerialName, so changing one without the other makes the
     * JSON name and value differ.
     */
    @SerialName("customProperties") CUSTOM_PROPERTIES("customProperties"),
    @SerialName("devices") DEVICES("devices"),
    @SerialName("owner") OWNER("owner"),
    @SerialName("plantPermissions") PLANT_PERMISSIONS("plantPermissions"),
    @SerialName("plantUsers") PLANT_USERS("plantUsers"),
    @SerialName("serviceContactUser") SERVICE_CONTACT_USER("serviceContactUser"),
    @SerialName("components") COMPONENTS("components"),
}
