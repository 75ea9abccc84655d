/*
 * Extension helpers over device lists that detect Ksem sources, check-in status and wallbox
 * components.
 */
@file:JvmName("DataSourcesKt")

package common.repository

import common.ksem.Ksem
import common.restApi.device.ComponentDTO
import common.restApi.device.DeviceDTO
import common.restApi.device.DeviceStatus

val List<DeviceDTO>.hasKsemSource: Boolean
    get() = any { Ksem.isKsemDatasource(it) }

/**
 * Only the ACTIVE and NEW statuses count as checked in, and every other status gives false.
 */
val DeviceDTO.isCheckedIn: Boolean
    get() = status == DeviceStatus.ACTIVE || status == DeviceStatus.NEW

fun List<DeviceDTO>.isWallboxAvailable() = any { dataSource ->
    dataSource.components.any { it.type == ComponentDTO.ComponentType.WALLBOX }
}
