/*
 * Enumerates the status choices for data sources, mapping each to a device status value.
 */
package common.model.datasource

import common.restApi.device.DeviceStatus

enum class DataSourceStatusOption(val value: DeviceStatus) {
    Active(value = DeviceStatus.ACTIVE),
    Inactive(value = DeviceStatus.INACTIVE);

    companion object {
        val allCases = DataSourceStatusOption.values().asList()
    }
}
