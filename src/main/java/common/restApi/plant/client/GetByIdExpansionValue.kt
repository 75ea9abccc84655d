/*
 * Yields each PlantExpansion's value as the CharSequence a joinToString transform expects.
 */
package common.restApi.plant.client

import common.restApi.plant.PlantExpansion

internal val GetByIdExpansionValue: (PlantExpansion) -> CharSequence = {
    it.value
}
