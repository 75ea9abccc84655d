/*
 * Picks out subsets of a device's components, either by their declared component type or by the
 * ending of their unique identifier, and reports whether battery or wallbox capability is present.
 * With suffix matching, any identifier ending in the given text counts, whatever comes before it.
 * The wallbox grid, battery and PV filters are merged into one wallbox list.
 */
package common.extension

import common.restApi.device.ComponentDTO.ComponentType.BATTERY
import common.restApi.device.ComponentDTO.ComponentType.INVERTER
import common.restApi.device.ComponentDTO.ComponentType.MPPTRACKER
import common.restApi.device.ComponentDTO.ComponentType.WALLBOX
import common.restApi.device.DeviceDTO

fun DeviceDTO.getBatteryDevices() =
    components.filter { it.type == BATTERY }

fun DeviceDTO.getFromBatteryDevices() =
    components.filter { it.uniqueIdentifier.endsWith(ID_BATTERY_CONSUMPTION) }

/**
 * The suffixes start with ::, so an identifier such as x::wallbox_grid_consumption is not matched
 * here.
 */
fun DeviceDTO.getFromGridDevices() =
    components.filter { it.uniqueIdentifier.endsWith(ID_GRID_CONSUMPTION) }

/**
 * Either PV suffix is accepted, so components using the photovoltaic wording are also found.
 */
fun DeviceDTO.getFromPvDevices() =
    components.filter {
        it.uniqueIdentifier.endsWith(ID_PV_CONSUMPTION) ||
            it.uniqueIdentifier.endsWith(OLD_ID_PV_CONSUMPTION)
    }

fun DeviceDTO.getGridFeedInDevices() =
    components.filter { it.uniqueIdentifier.endsWith(ID_GRID_FEEDIN) }

fun DeviceDTO.getInverterDevices() =
    components.filter { it.type == INVERTER }

fun DeviceDTO.getMppDevices() =
    components.filter { it.type == MPPTRACKER }

fun DeviceDTO.getWallboxBatteryDevices() =
    components.filter { it.uniqueIdentifier.endsWith("::wallbox_battery_consumption") }

fun DeviceDTO.getWallboxGridDevices() =
    components.filter { it.uniqueIdentifier.endsWith("::wallbox_grid_consumption") }

fun DeviceDTO.getWallboxPvDevices() =
    components.filter {
        it.uniqueIdentifier.endsWith("::wallbox_pv_consumption") ||
            it.uniqueIdentifier.endsWith("::wallbox_photovoltaic_consumption")
    }

/**
 * The result lists grid matches first, then battery matches, then PV matches.
 */
fun DeviceDTO.getWallboxDevices() =
    listOf(
        getWallboxGridDevices(),
        getWallboxBatteryDevices(),
        getWallboxPvDevices()
    ).flatten()

val DeviceDTO.isBatteryAvailable
    get() = components.any { it.type == BATTERY }

/**
 * Requires a custom property with this key whose value is exactly the lowercase string true; any
 * other value counts as unsupported.
 */
val DeviceDTO.isBatterySupported
    get() = customProperties.any { it.key == "isBatterySupported" && it.value == "true" }

val DeviceDTO.isWallboxAvailable
    get() = components.any { it.type == WALLBOX }

private const val ID_BATTERY_CONSUMPTION = "::battery_consumption"

private const val ID_GRID_CONSUMPTION = "::grid_consumption"

private const val ID_GRID_FEEDIN = "::grid_feedin"

private const val ID_PV_CONSUMPTION = "::pv_consumption"

private const val OLD_ID_PV_CONSUMPTION = "::photovoltaic_consumption"
