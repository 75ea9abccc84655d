/*
 * Builds Wallbox values from three inputs: aggregated ConsumptionData, per-device history series
 * and live readings. The history path reads the grid, battery and PV wallbox series and passes
 * each through fillPeriod with the query. It merges them into one time-ordered list of
 * CoverageEnergyResponse rows and wraps that in ConsumptionData. It then hands the result to the
 * aggregated mapper together with whether a wallbox device is present. The live path reads single
 * values, substitutes zero for any missing source and leaves rawData empty.
 */
package common.wallbox

import common.model.CoverageEnergyResponse
import common.model.aggregated.ConsumptionData
import common.model.api.DataTime
import common.model.api.DeviceData
import common.model.api.DeviceLiveData
import common.model.history.HistoryQuery
import common.restApi.data.TimeSeriesEntry
import common.util.fillPeriod

object WallboxMapper {
    const val OLD_ID_WALLBOX_PV_CONSUMPTION = "::wallbox_photovoltaic_consumption"
    const val ID_WALLBOX_GRID_CONSUMPTION = "::wallbox_grid_consumption"
    const val ID_WALLBOX_BATTERY_CONSUMPTION = "::wallbox_battery_consumption"
    const val ID_WALLBOX_PV_CONSUMPTION = "::wallbox_pv_consumption"

    /**
     * Copies the totals and rows unchanged; the availability flag comes from the caller.
     */
    fun map(consumptionData: ConsumptionData, isWallboxAvailable: Boolean): Wallbox {
        return Wallbox(
            fromGrid = consumptionData.grid,
            fromBattery = consumptionData.battery,
            fromPv = consumptionData.pv,
            rawData = consumptionData.rawData,
            isWallboxAvailable = isWallboxAvailable
        )
    }

    fun map(devicesData: DeviceData, query: HistoryQuery): Wallbox {
        return map(
            mapWallboxConsumptionData(
                devicesData.getIdentifierDataTime(TimeSeriesEntry.ComponentType.WALLBOX_GRID_CONSUMPTION)
                        .fillPeriod(query),
                devicesData.getIdentifierDataTime(TimeSeriesEntry.ComponentType.WALLBOX_BATTERY_CONSUMPTION)
                        .fillPeriod(query),
                devicesData.getIdentifierDataTime(TimeSeriesEntry.ComponentType.WALLBOX_PV_CONSUMPTION)
                        .fillPeriod(query)
            ),
            devicesData.isDevicePresent(TimeSeriesEntry.ComponentType.WALLBOX)
        )
    }

    fun map(liveData: DeviceLiveData, isWallboxAvailable: Boolean): Wallbox {
        return Wallbox(
            fromGrid = liveData.getIdentifierValue(TimeSeriesEntry.ComponentType.WALLBOX_GRID_CONSUMPTION) ?: 0.0,
            fromBattery = liveData.getIdentifierValue(TimeSeriesEntry.ComponentType.WALLBOX_BATTERY_CONSUMPTION)
                ?: 0.0,
            fromPv = liveData.getIdentifierValue(TimeSeriesEntry.ComponentType.WALLBOX_PV_CONSUMPTION) ?: 0.0,
            isWallboxAvailable = isWallboxAvailable
        )
    }

    private fun mapWallboxConsumptionData(
        grid: List<DataTime>,
        battery: List<DataTime>,
        pv: List<DataTime>
    ): ConsumptionData {
        // Every timestamp seen in any of the three series yields one row, and a source lacking
        // that timestamp contributes 0. Values are truncated to Long, so a grid point of 12.9
        // becomes 12. If a series repeats a timestamp, only its first match is used.
        val rawData = listOf(grid, battery, pv)
            .flatMap { e -> e.map { d -> d.dateTime } }
            .distinct()
            .sortedBy { it.timestamp }
            .map { dt ->
                CoverageEnergyResponse(
                    pv = pv.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                    grid = grid.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                    battery = battery.firstOrNull { it.dateTime == dt }?.value?.toLong() ?: 0L,
                    dateTime = dt
                )
            }
        return ConsumptionData(rawData)
    }
}
