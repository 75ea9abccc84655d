/*
 * Builds plant filters from an option key string and a search pattern. The key is matched against
 * PlantFilterOption values, and the matching option chooses which PlantFilter subtype wraps the
 * pattern. The result holds at most one filter; an empty or null pattern, an unknown key or any
 * exception gives an empty list.
 */
package common.model.plant

import common.extension.TAG
import common.restApi.plant.PlantFilter
import logger.Logger

object PlantFilterProvider {
    fun createFilter(
        plantFilterOptionName: String,
        pattern: String?
    ): List<PlantFilter> {
        // Checked before the key, so a valid key with an empty pattern still gives no filter; past
        // this point pattern is smart-cast to non-null.
        if (pattern.isNullOrEmpty()) {
            return emptyList()
        }

        try {
            val option = PlantFilterOption.entries.firstOrNull { it.value == plantFilterOptionName }
                ?: return emptyList()

            return when (option) {
                PlantFilterOption.CityContains -> listOf(
                    PlantFilter.CityContains(
                        pattern
                    )
                )

                PlantFilterOption.NameContains -> listOf(
                    PlantFilter.NameContains(
                        pattern
                    )
                )

                PlantFilterOption.OwnerEmailAddressContains -> listOf(
                    PlantFilter.OwnerEmailAddressContains(
                        pattern
                    )
                )

                PlantFilterOption.OwnerLastNameContains -> listOf(
                    PlantFilter.OwnerLastNameContains(
                        pattern
                    )
                )
            }
        } catch (e: Exception) {
            // Only the message is logged, and a null message is logged as the text "null".
            Logger.e(this.TAG, e.message.toString())
            return emptyList()
        }
    }

    fun getOptions(): List<String> {
        // Returns the accepted key strings in declaration order, for example "city_contains"
        // first.
        return PlantFilterOption.entries.map { it.value }
    }
}
