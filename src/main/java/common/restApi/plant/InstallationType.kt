/*
 * Lists the plant installation kinds; kotlinx.serialization encodes each by its constant name.
 */
package common.restApi.plant

import kotlinx.serialization.Serializable

@Serializable
enum class InstallationType {
    ROOFTOP,
    FREEFIELD,
    OTHER,
}
