/*
 * Pairs an inverter device ID with a list of component DTOs.
 */
package common.model.api

import common.restApi.device.ComponentDTO

data class ConsumptionDataSourceDevices(val inverterDeviceId: String, val devices: List<ComponentDTO>)
