/*
 * Maps a PlantExpansion to its value, typed (PlantExpansion) -> CharSequence.
 */
package common.restApi.plant.client

import common.restApi.plant.PlantExpansion

internal val GetByIdNestedExpansionValue: (PlantExpansion) -> CharSequence = {
    it.value
}
