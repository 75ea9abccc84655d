/*
 * Builds device lists and energy or power time series for one data source, switching on whether it
 * counts as a connected Ksem source. isKsemDatasource checks the powerId and softwareVersion
 * custom properties, and both isKsemConnected overloads then also require grid feed-in or grid
 * consumption data from Ksem. The resulting flag is passed into the list builders and the series
 * builders. When it is true, grid feed-in is read and PV consumption is derived by subtraction;
 * when it is false, PV consumption is read and feed-in is derived instead.
 */
package common.ksem

import common.Config
import common.extension.getBatteryDevices
import common.extension.getFromBatteryDevices
import common.extension.getFromGridDevices
import common.extension.getFromPvDevices
import common.extension.getGridFeedInDevices
import common.extension.getInverterDevices
import common.extension.getMppDevices
import common.extension.getWallboxDevices
import common.extension.isBatteryAvailable
import common.extension.isBatterySupported
import common.extension.isWallboxAvailable
import common.extension.minusList
import common.extension.plusList
import common.model.api.ConsumptionDataSourceDevices
import common.model.api.DataSourceDevices
import common.model.api.DataTime
import common.model.api.DeviceData
import common.model.api.DeviceLiveData
import common.model.api.QuatefenData
import common.model.api.negativeToZero
import common.model.api.toPositive
import common.model.history.HistoryQuery
import common.repository.isCheckedIn
import common.restApi.data.TimeSeriesEntry.ComponentType
import common.restApi.data.TimeSeriesEntry.DataType
import common.restApi.device.ComponentDTO
import common.restApi.device.DeviceCustomPropertiesDTO
import common.restApi.device.DeviceDTO
import common.util.Helper
import common.util.Version
import common.util.fillPeriod
import common.wallbox.WallboxMapper
import logger.Logger

/**
 * Holds no state, so each call depends only on its arguments and the data objects it reads.
 */
object Ksem {

    /**
     * The inverter id comes from the first inverter component's uniqueIdentifier, or an empty
     * string when there is none, passed through Helper.getInverterId. The component lists are
     * flattened and passed through distinct, so a component returned by several getters appears
     * only once.
     */
    fun getConsumptionDataSourcesDevices(
        isKsemConnected: Boolean,
        dataSource: DeviceDTO,
    ): ConsumptionDataSourceDevices {
        return ConsumptionDataSourceDevices(
            inverterDeviceId = dataSource.getInverterDevices()
                .firstOrNull()?.uniqueIdentifier.orEmpty()
                .let { Helper.getInverterId(it) },
            devices = listOf(
                dataSource.getFromPvDevices(),
                dataSource.getFromBatteryDevices(),
                dataSource.getFromGridDevices(),
                if (isKsemConnected) dataSource.getGridFeedInDevices() else emptyList(),
                if (dataSource.isWallboxAvailable) dataSource.getWallboxDevices() else emptyList()
            ).flatten().distinct()
        )
    }

    fun isKsemConnected(dataSources: List<DeviceDTO>, devicesData: DeviceData): Boolean {
        // Short-circuits before the four series lookups when no data source passes
        // isKsemDatasource.
        if (!dataSources.any { isKsemDatasource(it) }) return false

        val availableFeedIn = devicesData.getIdentifierDataTime(
            ComponentType.GRID_FEEDIN,
            DataType.AC_HOURLY_YIELD,
            onlyKsem = true,
            average = true
        )

        val availableAcActivePowerFeedIn = devicesData.getIdentifierDataTime(
            ComponentType.GRID_FEEDIN,
            DataType.AC_ACTIVE_POWER,
            onlyKsem = true,
            average = true
        )

        val availableGridConsumption = devicesData.getIdentifierDataTime(
            ComponentType.GRID_CONSUMPTION,
            DataType.AC_HOURLY_YIELD,
            onlyKsem = true,
            average = true
        )

        val availableAcActivePowerGridConsumption = devicesData.getIdentifierDataTime(
            ComponentType.GRID_CONSUMPTION,
            DataType.AC_ACTIVE_POWER,
            onlyKsem = true,
            average = true
        )

        // True as soon as any one of the four averaged, Ksem-only series (hourly yield or active
        // power, for feed-in or grid consumption) has entries.
        return availableFeedIn.isNotEmpty() ||
                availableAcActivePowerFeedIn.isNotEmpty() ||
                availableGridConsumption.isNotEmpty() ||
                availableAcActivePowerGridConsumption.isNotEmpty()
    }

    /**
     * The live-data variant checks only the two active power values. A reading of 0 is not null,
     * so it still counts as connected.
     */
    fun isKsemConnected(dataSources: List<DeviceDTO>, devicesData: DeviceLiveData): Boolean {
        if (!dataSources.any { isKsemDatasource(it) }) return false

        val feedInPower = devicesData.getIdentifierValue(
            ComponentType.GRID_FEEDIN,
            DataType.AC_ACTIVE_POWER,
            true
        )

        val gridConsumption = devicesData.getIdentifierValue(
            ComponentType.GRID_CONSUMPTION,
            DataType.AC_ACTIVE_POWER,
            true
        )

        return listOf(feedInPower, gridConsumption).any { it != null }
    }

    /**
     * Builds hourly yield series. Every series goes through fillPeriod(query) before the lists are
     * combined with minusList and plusList. Battery series are limited to
     * getValidBatteryDeviceIds.
     */
    fun getDevicesEnergyData(
        isKsemConnected: Boolean,
        devicesData: DeviceData,
        query: HistoryQuery,
        correctBatterySocDeviceIds: List<Long>? = null
    ): QuatefenData {
        val validBatteryDeviceIds = devicesData.getValidBatteryDeviceIds()
        val `yield`: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.INVERTER, DataType.AC_HOURLY_YIELD)
            .fillPeriod(query)

        val fromBattery: List<DataTime> = devicesData
            .getIdentifierDataTime(
                ComponentType.BATTERY_CONSUMPTION,
                DataType.AC_HOURLY_YIELD,
                devicesIdsToFilter = validBatteryDeviceIds
            ).fillPeriod(query)
            .negativeToZero()

        // These three are assigned in exactly one branch below, because which of them is measured
        // and which is derived depends on isKsemConnected.
        val fromGrid: List<DataTime>
        val gridFeedIn: List<DataTime>
        val fromPv: List<DataTime>

        val batteryCharge: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.BATTERY, DataType.DC_HOURLY_YIELD_IN, devicesIdsToFilter = validBatteryDeviceIds)
            .fillPeriod(query)
            .toPositive()

        if (isKsemConnected) {
            gridFeedIn = devicesData.getIdentifierDataTime(ComponentType.GRID_FEEDIN, DataType.AC_HOURLY_YIELD, true).fillPeriod(query)
            // Feed-in is measured, so PV-to-house is yield minus feed-in minus battery discharge.
            // For example, an hour with yield 10, feed-in 4 and battery 3 gives 3. With feed-in 8
            // the raw difference is -1, which then goes through negativeToZero.
            fromPv = (`yield`.minusList(gridFeedIn).minusList(fromBattery)).negativeToZero()
            // Only this branch filters grid consumption by correctBatterySocDeviceIds; a null list
            // passes null through as the filter.
            fromGrid = devicesData.getIdentifierDataTime(ComponentType.GRID_CONSUMPTION, DataType.AC_HOURLY_YIELD, isKsemConnected, devicesIdsToFilter = correctBatterySocDeviceIds?.toSet()).fillPeriod(query)
        } else {
            fromPv = devicesData.getIdentifierDataTime(ComponentType.PV_CONSUMPTION, DataType.AC_HOURLY_YIELD).fillPeriod(query)
            // Without Ksem data, feed-in is derived the other way round: yield 10 minus PV
            // consumption 3 minus battery 3 gives feed-in 4.
            gridFeedIn = (`yield`.minusList(fromPv).minusList(fromBattery)).negativeToZero()
            fromGrid = devicesData.getIdentifierDataTime(ComponentType.GRID_CONSUMPTION, DataType.AC_HOURLY_YIELD, isKsemConnected).fillPeriod(query)
        }

        // Self consumption adds battery charging to PV-to-house, and generation adds feed-in on
        // top. With PV 3, charge 2 and feed-in 4, self consumption is 5 and generation is 9.
        val selfConsumption: List<DataTime> = fromPv.plusList(batteryCharge).map { it.negativeToZero() }
        val generation: List<DataTime> = gridFeedIn.plusList(selfConsumption).map { it.negativeToZero() }

        // The debug logs print only sums of the series and do not change any result.
        Logger.d("Ksem", "\n-------")
        Logger.d("Ksem", "Ksem.getDevicesEnergyData")
        Logger.d("Ksem", "isKsemConnected ${isKsemConnected}")
        Logger.d("Ksem", "Yield ${`yield`.sumOf { it.value }}")
        Logger.d("Ksem", "From battery size ${fromBattery.size}")
        Logger.d("Ksem", "From battery ${fromBattery.sumOf { it.value }}")
        Logger.d("Ksem", "Battery charge ${batteryCharge.sumOf { it.value }}")
        Logger.d("Ksem", "From PV ${fromPv.sumOf { it.value }}")
        Logger.d("Ksem", "Feed in ${gridFeedIn.sumOf { it.value }}")
        Logger.d("Ksem", "Self consumption ${selfConsumption.sumOf { it.value }}")
        Logger.d("Ksem", "Generation ${generation.sumOf { it.value }}")
        Logger.d("Ksem", "From grid ${fromGrid.sumOf { it.value }}")

        // The PV-to-house series is returned as toHouse, and wallbox totals come separately from
        // WallboxMapper.
        return QuatefenData(
            `yield` = `yield`,
            fromBattery = fromBattery,
            fromGrid = fromGrid,
            gridFeedIn = gridFeedIn,
            toHouse = fromPv,
            selfConsumption = selfConsumption,
            generation = generation,
            toBattery = batteryCharge,
            totalWallbox = WallboxMapper.map(devicesData, query)
        )
    }

    /**
     * Mirrors getDevicesEnergyData but uses active power values. Battery discharge goes through
     * toPositive rather than negativeToZero, and battery charge uses DC_POWER_IN.
     */
    fun getDevicesPowerData(
        isKsemConnected: Boolean,
        devicesData: DeviceData,
        query: HistoryQuery,
        correctBatterySocDeviceIds: List<Long>? = null,
    ): QuatefenData {
        val validBatteryDeviceIds = devicesData.getValidBatteryDeviceIds()
        val statsYield: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.INVERTER, DataType.AC_ACTIVE_POWER)
            .fillPeriod(query)

        val fromBattery: List<DataTime> = devicesData
            .getIdentifierDataTime(
                ComponentType.BATTERY_CONSUMPTION,
                DataType.AC_ACTIVE_POWER,
                devicesIdsToFilter = validBatteryDeviceIds
            ).fillPeriod(query)
            .toPositive()

        val batteryCharge: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.BATTERY, DataType.DC_POWER_IN, devicesIdsToFilter = validBatteryDeviceIds)
            .fillPeriod(query)
            .toPositive()

        val fromGrid: List<DataTime>
        val gridFeedIn: List<DataTime>
        val fromPv: List<DataTime>

        // This wallbox series is only logged; the returned totalWallbox is computed again by
        // WallboxMapper.
        val wallbox: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.WALLBOX, DataType.AC_ACTIVE_POWER_IN)
            .fillPeriod(query)

        if (isKsemConnected) {
            gridFeedIn = devicesData.getIdentifierDataTime(ComponentType.GRID_FEEDIN, DataType.AC_ACTIVE_POWER, true).fillPeriod(query)
            // Same subtraction as in the energy version, applied to power values: inverter power
            // minus feed-in minus battery discharge.
            fromPv = (statsYield.minusList(gridFeedIn).minusList(fromBattery)).negativeToZero()
            fromGrid = devicesData.getIdentifierDataTime(ComponentType.GRID_CONSUMPTION, DataType.AC_ACTIVE_POWER, isKsemConnected, devicesIdsToFilter = correctBatterySocDeviceIds?.toSet()).fillPeriod(query)
        } else {
            fromPv = devicesData.getIdentifierDataTime(ComponentType.PV_CONSUMPTION, DataType.AC_ACTIVE_POWER).fillPeriod(query)
            gridFeedIn = (statsYield.minusList(fromPv).minusList(fromBattery)).negativeToZero()
            fromGrid = devicesData.getIdentifierDataTime(ComponentType.GRID_CONSUMPTION, DataType.AC_ACTIVE_POWER, isKsemConnected).fillPeriod(query)
        }

        // Here negativeToZero is applied to the whole list, whereas the energy version maps it
        // over each entry.
        val selfConsumption: List<DataTime> = fromPv.plusList(batteryCharge).negativeToZero()
        val generation: List<DataTime> = gridFeedIn.plusList(selfConsumption).negativeToZero()

        // State of charge is not passed through fillPeriod, and entries at or below zero are
        // dropped, so this list can be shorter than the other series.
        val stateOfCharge: List<DataTime> = devicesData
            .getDeviceDataTime(ComponentType.BATTERY, DataType.STATE_OF_CHARGE, devicesIdsToFilter = validBatteryDeviceIds)
            .filter { it.value > 0 }

        Logger.d("Ksem", "\n-------")
        Logger.d("Ksem", "Ksem.getDevicesPowerData")
        Logger.d("Ksem", "isKsemConnected ${isKsemConnected}")
        Logger.d("Ksem", "Wallbox ${wallbox.sumOf { it.value }}")
        Logger.d("Ksem", "Yield ${statsYield.sumOf { it.value }}")
        Logger.d("Ksem", "FeedIn ${gridFeedIn.sumOf { it.value }}")
        Logger.d("Ksem", "Battery consumption ${fromBattery.sumOf { it.value }}")
        Logger.d("Ksem", "From grid ${fromGrid.sumOf { it.value }}")
        Logger.d("Ksem", "From PV ${fromPv.sumOf { it.value }}")
        Logger.d("Ksem", "Battery charge ${batteryCharge.sumOf { it.value }}")
        Logger.d("Ksem", "Self with charge ${selfConsumption.sumOf { it.value }}")
        Logger.d("Ksem", "Generation with charge ${generation.sumOf { it.value }}")
        Logger.d("Ksem", "State of charge ${stateOfCharge.sumOf { it.value }}")

        // Only the power result carries stateOfCharge.
        return QuatefenData(
            `yield` = statsYield,
            fromBattery = fromBattery,
            fromGrid = fromGrid,
            gridFeedIn = gridFeedIn,
            toHouse = fromPv,
            selfConsumption = selfConsumption,
            generation = generation,
            toBattery = batteryCharge,
            stateOfCharge = stateOfCharge,
            totalWallbox = WallboxMapper.map(devicesData, query)
        )
    }

    /**
     * Returns a wider device list than getConsumptionDataSourcesDevices: it also includes inverter
     * components, MPP devices and, when a battery is available, the battery devices. It adds id,
     * name, check-in state and local IP. deviceLocalIp may be null.
     */
    fun getDataSourceDevices(
        isKsemConnected: Boolean,
        dataSource: DeviceDTO,
    ): DataSourceDevices {
        val deviceLocalIp: String? = Helper.getDeviceLocalIp(dataSource.customProperties)
        val inverterDevices: List<ComponentDTO> = dataSource.getInverterDevices()
        return DataSourceDevices(
            id = dataSource.id,
            inverterDeviceId = inverterDevices.firstOrNull()?.uniqueIdentifier.orEmpty()
                .let { Helper.getInverterId(it) },
            isBatteryAvailable = dataSource.isBatteryAvailable,
            isBatterySupported = dataSource.isBatterySupported,
            devices = listOf(
                dataSource.getFromPvDevices(),
                dataSource.getFromBatteryDevices(),
                dataSource.getFromGridDevices(),
                inverterDevices,
                if (isKsemConnected) dataSource.getGridFeedInDevices() else emptyList(),
                if (dataSource.isWallboxAvailable) dataSource.getWallboxDevices() else emptyList(),
                if (dataSource.isBatteryAvailable) dataSource.getBatteryDevices() else emptyList(),
                dataSource.getMppDevices(),
            ).flatten().distinct(),
            deviceName = dataSource.name,
            isCheckedIn = dataSource.isCheckedIn,
            deviceLocalIp = deviceLocalIp
        )
    }

    /**
     * A source qualifies only when it has a powerId property listed in Config.KSEM_POWER_IDS and a
     * softwareVersion property that compares at or above 1.2.1. A missing property gives false.
     */
    fun isKsemDatasource(dataSource: DeviceDTO): Boolean {
        val customProperties: List<DeviceCustomPropertiesDTO> = dataSource.customProperties
        try {
            // The elvis return exits with false as soon as no matching powerId is found, so the
            // version is never read for such sources.
            customProperties.firstOrNull { it.key == "powerId" && Config.KSEM_POWER_IDS.contains(it.value) } ?: return false
            val softwareVersion: String? = customProperties.firstOrNull { it.key == "softwareVersion" }?.value
            // A null softwareVersion fails here before Version is constructed.
            return softwareVersion != null && Version(softwareVersion).compareTo(Version("1.2.1")) >= 0
        } catch (e: Exception) {
            // Any exception inside the try, such as one raised while building or comparing
            // Version, is logged and falls through to false instead of propagating.
            Logger.e(e)
        }
        return false
    }
}
