/*
 * Turns a DeviceLiveData snapshot into display models: per-battery values, a site-wide power
 * balance, per-inverter DC string powers and the newest sample time. It also picks, from DeviceDTO
 * lists, the devices whose custom properties mark them as a KSEM with a high enough software
 * version, and builds a WebInverter for each. The functions keep no state and read only their
 * arguments, so they can be called in any order. Most readings take the first data point of a
 * matching series, rounded to Int, or 0 when there is none.
 */
package common.ksem

import common.Config
import common.date.DateTime
import common.liveData.model.BatteryData
import common.liveData.model.WebInverter
import common.model.api.DataSourceDevices
import common.model.api.DeviceLiveData
import common.model.api.SingleQuatefenData
import common.model.livedata.InverterLiveData
import common.repository.isCheckedIn
import common.restApi.data.TimeSeriesEntry
import common.restApi.device.ComponentDTO
import common.restApi.device.DeviceCustomPropertiesDTO
import common.restApi.device.DeviceDTO
import common.util.Helper
import common.util.Version
import common.util.getNegativeToZero
import kotlin.math.roundToInt
import logger.Logger

/**
 * Provides live data of KSEM device
 *
 * @see [DeviceLiveData]
 */
object KsemLiveData {

    /**
     * Yields a WebInverter only when the properties exist, hold a powerId whose value is in
     * Config.KSEM_POWER_IDS, and hold a softwareVersion of at least 1.2.1; any missing entry or a
     * lower version gives null.
     */
    private fun getKsemIp(
        customProperties: List<DeviceCustomPropertiesDTO>?,
        isCheckedIn: Boolean,
        deviceDtoId: Long
    ): WebInverter? {
        // Any exception thrown in this block is logged and becomes null, so getKsemInverters skips
        // that device instead of failing for the whole list.
        try {
            if (customProperties == null) return null
            // Only the presence of a matching powerId entry matters; the found entry itself is not
            // read afterwards.
            val containKsemPowerId = customProperties.find {
                it.key == "powerId" &&
                    Config.KSEM_POWER_IDS.contains(it.value)
            } ?: return null
            val version = customProperties.find { it.key == "softwareVersion" }?.value ?: return null
            if (Version(version) >= Version("1.2.1")) {
                val productType = Helper.getDeviceProductType(customProperties)
                val localIp = Helper.getDeviceLocalIp(customProperties)
                return WebInverter(deviceDtoId, productType, true, localIp, isCheckedIn)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return null
    }

    /**
     * Keeps the MPP DC_POWER series whose component type name contains inverterId, turns each into
     * a DcString numbered by Helper.getDcStringId, and sorts them by that number.
     */
    private fun getStringsPower(
        inverterId: String,
        dataDto: DeviceLiveData,
        withBattery: Boolean
    ): List<DcString> {
        val strings = dataDto.devicesData.filter {
            it.componentType.name.contains(inverterId) &&
                it.componentType == TimeSeriesEntry.ComponentType.MPP &&
                it.dataType == TimeSeriesEntry.DataType.DC_POWER
        }.map {
            DcString(
                Helper.getDcStringId(it.componentType.name),
                it.dataPoints?.firstOrNull()?.value?.roundToInt() ?: 0
            )
        }.sortedBy { it.number }
        // With a battery, the highest-numbered string is removed, so strings 1, 2, 3 become 1, 2;
        // the isNotEmpty check leaves an empty list untouched.
        return if (withBattery && strings.isNotEmpty()) strings.dropLast(1) else strings
    }

    /**
     * Groups the BATTERY series by deviceId and builds one BatteryData per device from its charge,
     * discharge, state-of-charge and cycle series.
     */
    fun getBatteriesData(data: DeviceLiveData): List<BatteryData> {
        return data.devicesData.filter {
            it.componentType == TimeSeriesEntry.ComponentType.BATTERY
        }
            .groupBy { it.deviceId }
            .let { batteryDataPoints ->
                batteryDataPoints.map { batteries ->
                    val power: Int = batteries.value.find { it.dataType == TimeSeriesEntry.DataType.DC_POWER_IN }
                        ?.dataPoints?.firstOrNull()?.value?.roundToInt() ?: 0
                    val consumption: Int = batteries.value.find { it.dataType == TimeSeriesEntry.DataType.DC_POWER_OUT }
                        ?.dataPoints?.firstOrNull()?.value?.roundToInt() ?: 0
                    val chargeState: Int = batteries.value.find { it.dataType == TimeSeriesEntry.DataType.STATE_OF_CHARGE }
                        ?.dataPoints?.firstOrNull()?.value?.roundToInt() ?: 0
                    val cycles: Int = batteries.value.find { it.dataType == TimeSeriesEntry.DataType.BATTERY_LOADING_CYCLES }
                        ?.dataPoints?.firstOrNull()?.value?.roundToInt() ?: 0
                    // Discharge wins over charge: in 500 and out 200 gives -200, while in 500 and
                    // out 0 gives 500.
                    BatteryData(
                        if (consumption > 0) -consumption else power,
                        chargeState,
                        cycles
                    )
                }
            }
    }

    /**
     * Builds the power balance from summed inverter, battery and PV values plus the grid
     * identifier values, then derives self consumption and the total.
     */
    fun getDevicesLiveData(isKsemConnected: Boolean, devicesData: DeviceLiveData): SingleQuatefenData {
        // Only batteries in these ids count toward discharge and charge, so other battery series
        // are left out of the balance.
        val validBatteryDeviceIds = devicesData.getValidBatteryDeviceIds()
        val generationW = devicesData.getDeviceValueSum(
            TimeSeriesEntry.ComponentType.INVERTER,
            TimeSeriesEntry.DataType.AC_ACTIVE_POWER // todo: Check if getDeviceValueSum returns 0 if only inverter is available and check INVERTER_GENERATION
        )
        val fromBatteryW = devicesData.getDeviceValueSum(
            TimeSeriesEntry.ComponentType.BATTERY_CONSUMPTION,
            TimeSeriesEntry.DataType.AC_ACTIVE_POWER,
            devicesIdsToFilter = validBatteryDeviceIds
        ).getNegativeToZero()
        // A missing grid reading becomes 0.0; the isKsemConnected flag is passed on to
        // getIdentifierValue.
        val fromGridW = devicesData.getIdentifierValue(
            TimeSeriesEntry.ComponentType.GRID_CONSUMPTION,
            TimeSeriesEntry.DataType.AC_ACTIVE_POWER,
            isKsemConnected
        )
            ?: 0.0
        val batteryChargeW = devicesData.getDeviceValueSum(
            TimeSeriesEntry.ComponentType.BATTERY,
            TimeSeriesEntry.DataType.DC_POWER_IN,
            devicesIdsToFilter = validBatteryDeviceIds
        )
        val fromPvW: Double // Includes batteryChargeW
        val feedInW: Double
        // With a KSEM, feed-in is measured and PV use is derived from it; without one, PV use is
        // measured and feed-in is derived. Example with a KSEM: generation 3000, feed-in 1000,
        // battery 200 gives fromPv 1800.
        if (isKsemConnected) {
            // Total yield - battery consumption = feedIn + PV consumption (incl. batteryChargeW)
            feedInW = devicesData.getIdentifierValue(
                TimeSeriesEntry.ComponentType.GRID_FEEDIN,
                TimeSeriesEntry.DataType.AC_ACTIVE_POWER,
                true
            ) ?: 0.0
            fromPvW = (generationW - feedInW - fromBatteryW).getNegativeToZero()
        } else {
            // Total yield - battery consumption = feedIn + PV consumption (incl. batteryChargeW)
            fromPvW = devicesData.getDeviceValueSum(
                TimeSeriesEntry.ComponentType.PV_CONSUMPTION,
                TimeSeriesEntry.DataType.AC_ACTIVE_POWER
            )
            feedInW = (generationW - fromPvW - fromBatteryW).getNegativeToZero()
        }
        // Battery charging is taken out of PV use: fromPv 1800 with charge 500 gives 1300.
        val consumptionW = (fromPvW - batteryChargeW).getNegativeToZero()
        // Continuing the example, feed-in 1000 plus consumption 1300 gives a total of 2300.
        val totalW = (feedInW + consumptionW).getNegativeToZero()
        Logger.log("KsemLiveData", "\n-------")
        Logger.log("KsemLiveData", "KsemLiveData.getDevicesLiveData")
        Logger.log("KsemLiveData", "isKsemConnected $isKsemConnected")
        Logger.log("KsemLiveData", "Yield $generationW")
        Logger.log("KsemLiveData", "FeedIn $feedInW")
        Logger.log("KsemLiveData", "From battery $fromBatteryW")
        Logger.log("KsemLiveData", "From PV $fromPvW")
        Logger.log("KsemLiveData", "Battery charge $batteryChargeW")
        Logger.log("KsemLiveData", "Self consumption $consumptionW")
        Logger.log("KsemLiveData", "Generation $totalW")
        Logger.log("KsemLiveData", "From grid $fromGridW")
        // fromBattery and fromGrid go through getNegativeToZero again here, while generationW and
        // batteryChargeW are passed on exactly as summed.
        return SingleQuatefenData(
            generationW,
            fromBatteryW.getNegativeToZero(),
            fromGridW.getNegativeToZero(),
            feedInW,
            fromPvW,
            consumptionW,
            totalW,
            batteryChargeW
        )
    }

    /**
     * Keeps only data sources that contain an INVERTER device and uses that inverter's
     * uniqueIdentifier to pick its string series.
     */
    fun getInvertersLiveData(
        dataSourceDevices: List<DataSourceDevices>,
        devicesData: DeviceLiveData
    ): List<InverterLiveData> {
        return dataSourceDevices
            .filter { it.devices.map { dto -> dto.type }.contains(ComponentDTO.ComponentType.INVERTER) }
            .mapNotNull {
                // The filter above guarantees a match here, so mapNotNull drops nothing in
                // practice.
                it.devices.find { dto -> dto.type == ComponentDTO.ComponentType.INVERTER }
                    ?.let { inverterDto ->
                        val inverterId = Helper.getInverterId(inverterDto.uniqueIdentifier)
                        InverterLiveData(
                            it.id,
                            it.inverterDeviceId,
                            it.deviceLocalIp,
                            it.deviceName,
                            it.isBatteryAvailable,
                            getStringsPower(
                                inverterId,
                                devicesData,
                                it.isBatteryAvailable
                            ),
                            it.isCheckedIn
                        )
                    }
            }
    }

    /**
     * Devices whose properties do not qualify as a KSEM return null from getKsemIp and drop out of
     * the list.
     */
    fun getKsemInverters(dataSourceDevices: List<DeviceDTO>): List<WebInverter> {
        return dataSourceDevices.mapNotNull {
            getKsemIp(
                customProperties = it.customProperties,
                isCheckedIn = it.isCheckedIn,
                deviceDtoId = it.id
            )
        }
    }

    /**
     * Returns the timestamp of the most recent data of a [DeviceLiveData] entry
     *
     * @return latest [DateTime]
     */
    fun getLatestTimeStamp(data: DeviceLiveData): DateTime? {
        // Flattens the data points of every series, treating null lists as empty; gives null when
        // no point exists at all.
        return data.devicesData
            .flatMap { it.dataPoints ?: emptyList() }
            .maxByOrNull { it.timestamp }
            ?.timestamp
    }
}
