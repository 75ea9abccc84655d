/*
 * Builds plant sorts from an option key string and a SortOperand. The key is matched against
 * PlantSortOption values to choose the PlantSort subtype, which wraps the operand. The result
 * holds at most one sort; an unknown key or any exception gives an empty list.
 */
package common.model.plant

import common.extension.TAG
import common.restApi.SortOperand
import common.restApi.plant.PlantSort
import logger.Logger

object PlantSortProvider {
	fun createSort(
		plantSortOptionName: String,
		sortOperationKind: SortOperand
	): List<PlantSort> {
		try {
			// Matching is exact, so "City" finds nothing and yields an empty list, while "city"
			// succeeds.
			val option = PlantSortOption.entries.firstOrNull { it.value == plantSortOptionName }
				?: return emptyList()

			return when (option) {
				PlantSortOption.City -> listOf(
					PlantSort.City(
						sortOperationKind
					)
				)

				PlantSortOption.InstallationDate -> listOf(
					PlantSort.InstallationDate(
						sortOperationKind
					)
				)

				PlantSortOption.Name -> listOf(
					PlantSort.Name(
						sortOperationKind
					)
				)

				PlantSortOption.OwnerEmailAddress -> listOf(
					PlantSort.OwnerEmailAddress(
						sortOperationKind
					)
				)
			}
		} catch (e: Exception) {
			Logger.e(this.TAG, e.message.toString())
			return emptyList()
		}
	}

	fun getOptions(): List<String> {
		return PlantSortOption.entries.map { it.value }
	}
}
