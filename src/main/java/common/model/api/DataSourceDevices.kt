/*
 * Bundles a data source's IDs, battery flags, components, name, check-in flag and a local IP that
 * may be null.
 */
package common.model.api

import common.restApi.device.ComponentDTO

data class DataSourceDevices(val id: Long, val inverterDeviceId: String, val isBatteryAvailable: Boolean, val isBatterySupported: Boolean, val devices: List<ComponentDTO>, val deviceLocalIp: String?, val deviceName: String, val isCheckedIn: Boolean)
