/*
 * Loads, lists, creates, assigns to plants, updates and deactivates data sources through a device
 * REST client, and requests data exports through a GraphQL mutation. Each suspend method has an
 * Async twin that launches it in GlobalScope on applicationDispatcher and hands the result to a
 * callback, so callers without coroutines can use it. Read methods catch exceptions and return
 * null, while write methods return ApiResponse values mapped through DataSourceMapper or
 * PlantMapper. Assigning first tries to create the device from details found under the serial
 * number, then links it to the plant. Updates read the current details and send them back with
 * only the requested fields replaced.
 */
package common.repository

import com.apollographql.apollo3.api.Optional
import common.SendDataExportMutation
import common.api.AuthorizedApi
import common.api.request.TemplateName
import common.api.response.ApiResponse
import common.date.DateTime
import common.extension.TAG
import common.model.Plant
import common.model.datasource.DataSource
import common.model.datasource.mappers.DataSourceMapper
import common.model.datasource.request.UpdateDataSourceRequest
import common.model.metadata.DataSourceMetadataType.QuatefenDeviceId
import common.model.plant.mappers.PlantMapper
import common.restApi.device.DeviceCreateInput
import common.restApi.device.DeviceFilter
import common.restApi.device.DeviceMetadataFilterKey
import common.restApi.device.DeviceSort
import common.restApi.device.DeviceStatus
import common.restApi.device.DeviceUpdateInput
import common.restApi.device.ManagePlantDeviceInput
import common.restApi.device.client.DeviceClient
import common.type.EmailDeviceDataExportInput
import common.user.Language
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class DataSourceRepository(
    private val deviceClient: DeviceClient,
    private val authorizedApi: AuthorizedApi
) {
    /**
     * The numeric id is turned into a string because the private lookup and createDataSource both
     * look devices up by an identifier string.
     */
    suspend fun getDataSourceDetails(id: Long): DataSource? = getDataSourceDetails(id.toString())

    private suspend fun getDataSourceDetails(
        identifier: String
    ): DataSource? {
        return try {
            // If the response has no data, the result is null without mapping. A thrown exception
            // is logged and also gives null, so callers cannot tell "not found" from a failed
            // request.
            deviceClient.getByIdentifier(identifier).dataOrNull?.let {
                DataSourceMapper.map(it)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to load devices", e)
            null
        }
    }

    /**
     * Finds devices whose custom property quatefenDeviceId equals id.fullId. With the default
     * status ACTIVE, statusIn becomes [ACTIVE]. Passing null status drops the status filter
     * entirely. The page size stays at the default of 10.
     */
    suspend fun getDataSources(
        id: QuatefenDeviceId,
        status: DeviceStatus? = DeviceStatus.ACTIVE,
        sort: List<DeviceSort> = emptyList()
    ): List<DataSource>? {
        return getDataSources(
            filter = DeviceFilter(
                idIn = null,
                statusIn = status?.let { listOf(it) },
                statusNotIn = null
            ),
            deviceMetaDataFilter = DeviceMetadataFilterKey(
                key = "quatefenDeviceId",
                value = id.fullId
            ),
            sort = sort
        )
    }

    /**
     * Fire-and-forget: no Job is returned, so the caller cannot cancel the request. The callback
     * runs on applicationDispatcher.
     */
    fun getDataSourcesAsync(
        quatefenDeviceId: QuatefenDeviceId,
        dataSourceStatus: DeviceStatus? = DeviceStatus.ACTIVE,
        dataSourceSort: List<DeviceSort> = emptyList(),
        callback: (List<DataSource>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getDataSources(quatefenDeviceId, dataSourceStatus, dataSourceSort))
        }
    }

    /**
     * Each list filter is joined into one comma-separated string, so two entries a and b become
     * "a,b". A null filter or metadata filter sends nulls for those parameters. Only the one page
     * of up to pageSize results is mapped and returned.
     */
    suspend fun getDataSources(
        pageSize: Int = 10,
        filter: DeviceFilter? = null,
        deviceMetaDataFilter: DeviceMetadataFilterKey? = null,
        sort: List<DeviceSort> = emptyList()
    ): List<DataSource>? {
        return try {
            val response = deviceClient.getAll(
                idIn = filter?.idIn?.joinToString(separator = ","),
                statusIn = filter?.statusIn?.joinToString(separator = ","),
                statusNotIn = filter?.statusNotIn?.joinToString(separator = ","),
                customPropertiesFilterKeys = deviceMetaDataFilter?.key,
                customPropertiesFilterValues = deviceMetaDataFilter?.value,
                sorts = sort,
                pageSize = pageSize
            )

            // Missing data yields null rather than an empty list, so callers must handle both.
            response.dataOrNull?.let { DataSourceMapper.mapPagedDeviceDTO(it) }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to load plants", e)
            null
        }
    }

    /**
     * This overload passes no sort, so getDataSources uses its empty default.
     */
    fun getDataSourcesAsync(
        numberOfResults: Int = 10,
        filter: DeviceFilter? = null,
        metadataFilter: DeviceMetadataFilterKey? = null,
        callback: (List<DataSource>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getDataSources(numberOfResults, filter, metadataFilter))
        }
    }

    fun getDataSourceDetailsAsync(
        dataSourceId: Long,
        callback: (DataSource?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getDataSourceDetails(dataSourceId))
        }
    }

    /**
     * Used when the article and serial numbers are typed in. Both may be null and are passed
     * unchanged to assignDataSource.
     */
    suspend fun assignDataSourceManual(
        plantId: Long,
        articleNumber: String?,
        serialNumber: String?
    ): ApiResponse<Plant> {
        return assignDataSource(
            plantId = plantId,
            articleNumber = articleNumber,
            serialNumber = serialNumber
        )
    }

    /**
     * plantId is parsed with toLong inside the coroutine. A non-numeric string throws there, so
     * the callback is never called.
     */
    fun assignDataSourceManualAsync(
        plantId: String,
        articleNumber: String,
        serialNumber: String,
        callback: (ApiResponse<Plant>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(
                assignDataSourceManual(
                    plantId = plantId.toLong(),
                    articleNumber = articleNumber,
                    serialNumber = serialNumber
                )
            )
        }
    }

    /**
     * A scanned id already carries both numbers, so it is split into articleNumber and
     * serialNumber for the shared assign path.
     */
    suspend fun assignDataSourceScanned(
        plantId: Long,
        quatefenDeviceId: QuatefenDeviceId
    ): ApiResponse<Plant> {
        return assignDataSource(
            plantId = plantId,
            articleNumber = quatefenDeviceId.articleNumber,
            serialNumber = quatefenDeviceId.serialNumber
        )
    }

    fun assignDataSourceScannedAsync(
        plantId: String,
        quatefenDeviceId: QuatefenDeviceId,
        callback: (ApiResponse<Plant>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(
                assignDataSourceScanned(
                    plantId = plantId.toLong(),
                    quatefenDeviceId = quatefenDeviceId
                )
            )
        }
    }

    /**
     * Creation comes before assignment. For article "A1" and serial "S9", the deviceId sent is "A1
     * S9". With a null serial, trim removes the trailing space, leaving "A1".
     */
    private suspend fun assignDataSource(
        plantId: Long,
        articleNumber: String?,
        serialNumber: String?
    ): ApiResponse<Plant> {
        // Creating the device first is best effort; a failure is only logged
        try {
            // The returned ApiResponse is ignored; only thrown exceptions are caught. Assignment
            // proceeds whether or not creation worked.
            createDataSource(
                plantId = plantId,
                identifier = serialNumber
            )
        } catch (e: Exception) {
            Logger.w("DataSourceRepository", e.message.toString())
        }
        // Exceptions from assignDeviceToPlant are not caught here and propagate to the caller, or
        // end the coroutine in the Async variants.
        return deviceClient.assignDeviceToPlant(
            plantId,
            ManagePlantDeviceInput(
                plantId = plantId,
                deviceType = "QUATEFEN",
                deviceId = "$articleNumber ${serialNumber ?: ""}".trim()
            )
        ).map { PlantMapper.map(it) }
    }

    /**
     * Copies credentials, metadata and name from the device found under identifier into a create
     * input with plantId as its default plant. A null identifier becomes the string "null" before
     * lookup. If no device is found, the result is failure without calling create. On success it
     * carries the new device's id.
     */
    private suspend fun createDataSource(
        plantId: Long,
        identifier: String?
    ): ApiResponse<Long> {
        return getDataSourceDetails(
            identifier.toString()
        )?.let { dataSource ->
            val details = DeviceCreateInput(
                credentialData = dataSource.credentials,
                customProperties = dataSource.metadata,
                defaultPlantId = plantId,
                name = dataSource.name
            )
            deviceClient.create(details).map { DataSourceMapper.map(it).id }
        }
            ?: ApiResponse.failure()
    }

    /**
     * Checkout only switches the status to INACTIVE. All other fields are resent with their
     * current values.
     */
    suspend fun checkoutDataSource(
        dataSourceID: Long
    ): ApiResponse<DataSource> {
        return updateDataSource(dataSourceID.toString(), status = DeviceStatus.INACTIVE)
    }

    fun checkoutDataSourceAsync(
        id: Long,
        callback: (ApiResponse<DataSource>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(checkoutDataSource(id))
        }
    }

    suspend fun updateDataSource(request: UpdateDataSourceRequest): ApiResponse<DataSource> {
        // Only the name changes; request.id is used as the lookup identifier.
        return updateDataSource(request.id.toString(), name = request.name)
    }

    fun updateDataSourceAsync(
        request: UpdateDataSourceRequest,
        callback: (ApiResponse<DataSource>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(updateDataSource(request))
        }
    }

    /**
     * Read-modify-write. If the current details cannot be loaded, it returns failure and never
     * calls update. Otherwise every null argument falls back to the stored value. For example,
     * status null with a stored ACTIVE sends "ACTIVE", and a null stored plantId stays null.
     */
    private suspend fun updateDataSource(
        identifier: String,
        plantId: Long? = null,
        name: String? = null,
        status: DeviceStatus? = null
    ): ApiResponse<DataSource> {
        val dataSourceDetails = getDataSourceDetails(identifier) ?: return ApiResponse.failure()

        return deviceClient.update(
            dataSourceDetails.id,
            DeviceUpdateInput(
                credentials = dataSourceDetails.credentials,
                metadata = dataSourceDetails.metadata,
                plantId = plantId ?: dataSourceDetails.plantId?.toLong(),
                name = name ?: dataSourceDetails.name,
                status = status?.name ?: dataSourceDetails.status.name,
                timezone = dataSourceDetails.timezone
            )
        ).map { DataSourceMapper.map(it) }
    }

    /**
     * The server mails the export to [email], or to the signed-in user when it is null.
     */
    suspend fun requestDataExport(
        dataSourceId: Long,
        startDate: DateTime,
        endDate: DateTime,
        email: String? = null
    ): ApiResponse<Unit> = authorizedApi.mutateWithResponse(
        SendDataExportMutation(
            dataSourceId = dataSourceId,
            from = startDate,
            to = endDate,
            email = EmailDeviceDataExportInput(
                emailAddress = Optional.presentIfNotNull(email),
                language = Language.ENGLISH.code,
                templateName = TemplateName.DATA_EXPORT
            )
        )
    ).mapWithResponse { _, data ->
        if (data?.sendDeviceDataExportEmail?.isSuccessful == true) ApiResponse.success(Unit) else ApiResponse.failure()
    }

    /**
     * dataSourceId is parsed to Long inside the coroutine. requestDataExport always asks for
     * English and the data-export template. It reports success only when the mutation's
     * isSuccessful flag is true; a missing flag counts as failure.
     */
    fun requestDataExportAsync(
        dataSourceId: String,
        from: DateTime,
        to: DateTime,
        email: String?,
        callback: (ApiResponse<Unit>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(
                requestDataExport(dataSourceId.toLong(), from, to, email)
            )
        }
    }
}
