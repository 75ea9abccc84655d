/*
 * Resolves a status name case-insensitively to a device status, returning null for unknown names
 * or after logging an exception.
 */
package common.model.datasource

import common.extension.TAG
import common.restApi.device.DeviceStatus
import logger.Logger

object DatasourceStatusProvider {

    fun createSort(datasourceStatusOptionName: String): DeviceStatus? {
        return try {
            // Compares each constant's name with the uppercased input, so "active" and "Active"
            // both give ACTIVE.
            val sort = DataSourceStatusOption.entries.firstOrNull { it.value.name == datasourceStatusOptionName.uppercase() }

            when (sort) {
                DataSourceStatusOption.Active -> DeviceStatus.ACTIVE
                DataSourceStatusOption.Inactive -> DeviceStatus.INACTIVE
                else -> null
            }
        } catch (e : Exception) {
            Logger.e(this.TAG,e.message.toString())

            null
        }
    }

    /**
     * Returns device status values rather than strings.
     */
    fun getOptions(): List<DeviceStatus> = DataSourceStatusOption.entries.map { it.value }

}
