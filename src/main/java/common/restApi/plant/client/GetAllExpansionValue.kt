/*
 * Returns a PlantExpansion's value, shaped like joinToString's transform parameter.
 */
package common.restApi.plant.client

import common.restApi.plant.PlantExpansion

internal val GetAllExpansionValue: (PlantExpansion) -> CharSequence = {
    it.value
}
