/*
 * Turns a sort key string and direction into a one-element list of device sorts by matching the
 * string against the sort option values. Unknown strings give an empty list, and any exception is
 * logged and also gives an empty list. The listed options are exactly the strings it accepts.
 */
package common.model.datasource

import common.extension.TAG
import common.restApi.SortOperand
import common.restApi.device.DeviceSort
import logger.Logger

object DatasourceSortProvider {

    fun createSort(datasourceSortOptionName: String, sortOperationKind: SortOperand): List<DeviceSort> {

        return try {
            // Match is exact and case-sensitive: "name" finds Name, but "Name" finds nothing.
            val sort = DataSourceSortOption.entries.firstOrNull { it.value == datasourceSortOptionName }

            // A null match hits the else branch, which returns an empty list from the whole
            // function before any list is built.
            listOf(
                when (sort) {
                    DataSourceSortOption.Name -> DeviceSort.Name(sortOperationKind)
                    DataSourceSortOption.LastContact -> DeviceSort.LastContact(sortOperationKind)
                    DataSourceSortOption.Status -> DeviceSort.Status(sortOperationKind)
                    DataSourceSortOption.SiteName -> DeviceSort.SiteName(sortOperationKind)
                    DataSourceSortOption.SiteOwnerEmailAddress -> DeviceSort.SiteOwnerEmailAddress(
                        sortOperationKind
                    )
                    else -> return emptyList()

                }
            )
        } catch (e : Exception) {
            Logger.e(this.TAG,e.message.toString())

            emptyList()
        }
    }

    /**
     * Declaration order, so the first option is "lastContact".
     */
    fun getOptions(): List<String> = DataSourceSortOption.entries.map { it.value }

}
