/*
 * Builds one live-data snapshot for a plant. It loads the plant's data sources, keeps those that
 * are checked in, queries the API for the latest data of their devices, and passes that data with
 * per-device KSEM flags to the Ksem and KsemLiveData helpers, which compute the power flows,
 * inverter data, IPs and battery data. A callback wrapper runs the same work on a coroutine. A
 * null source list, a null query response or a thrown exception yields null.
 */
package common.repository

import common.GetLiveDataQuery
import common.ksem.Ksem
import common.ksem.KsemLiveData
import common.api.AuthorizedApi
import common.model.Plant
import common.model.api.DeviceLiveData
import common.model.livedata.ApiLiveData
import crossplatform.coroutines.applicationDispatcher
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class LiveDataRepository(private val api: AuthorizedApi, private val dataSources: DataSources) {

    /**
     * Launches on GlobalScope with applicationDispatcher, so the job is tied to no caller's
     * lifecycle; the callback gets null whenever getLiveData fails.
     */
    fun getLiveDataAsync(plant: Plant, callback: (ApiLiveData?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getLiveData(plant))
        }
    }

    suspend fun getLiveData(plant: Plant): ApiLiveData? {
        return try {
            Logger.d("LiveDataRepository", "Getting live data for plant (${plant.id}")
            val dataSources = dataSources.getDataSources(plant.id) ?: return null

            // hasKsemSource is read once for the whole list and passed to every per-source device
            // lookup.
            val ksemDataSource = dataSources.hasKsemSource
            val dataSourcesDevices = dataSources
                .map { dataSource -> Ksem.getDataSourceDevices(ksemDataSource, dataSource) }

            val connectedDatasources = dataSourcesDevices
                .filter { deviceData -> deviceData.isCheckedIn }

            // Only devices of checked-in sources are queried; with sources of 3 and 2 devices
            // where only the first is checked in, 3 ids are sent.
            val switchesIds = connectedDatasources
                .flatMap { dataSourceDevices -> dataSourceDevices.devices }
                .map { device -> device.id }

            val devicesMostRecentData = getDevicesMostRecentData(switchesIds) ?: return null

            // Pairs of device id and whether its data source is a KSEM
            val datasourceInfos = mutableListOf<Pair<Long, Boolean>>()
            // Unlike the queried ids, this list covers every source, checked in or not, skipping
            // null devices.
            dataSources.forEach { dataSource ->
                dataSource.devicesFilterNotNull().forEach { device ->
                    datasourceInfos.add(Pair(device.id, Ksem.isKsemDatasource(dataSource)))
                }
            }

            val deviceLiveData = DeviceLiveData(devicesMostRecentData, datasourceInfos)

            val ksemConnected = Ksem.isKsemConnected(dataSources, deviceLiveData)
            val liveDataForDevices = KsemLiveData.getDevicesLiveData(ksemConnected, deviceLiveData)
            val invertersData = KsemLiveData.getInvertersLiveData(connectedDatasources, deviceLiveData)
            val ksemIps = KsemLiveData.getKsemInvertersIps(dataSources.filter { dataSource -> dataSource.isCheckedIn })

            ApiLiveData(
                KsemLiveData.getLatestTimeStamp(deviceLiveData),
                invertersData,
                ksemIps,
                liveDataForDevices.inverter.roundToInt(),
                liveDataForDevices.fromPv.roundToInt(),
                liveDataForDevices.fromGrid.roundToInt(),
                liveDataForDevices.fromBattery.roundToInt(),
                liveDataForDevices.feedIn.roundToInt(),
                KsemLiveData.getBatteriesData(deviceLiveData)
            )
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    /**
     * Returns null when the query gives no response.
     */
    private suspend fun getDevicesMostRecentData(devices: List<Long>): List<GetLiveDataQuery.MostRecentDeviceData>? {
        val response = api.query(GetLiveDataQuery(devices))
        return response?.mostRecentDeviceDatas
    }
}
