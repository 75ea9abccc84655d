/*
 * Keeps plant data in sync with a remote plant service through PlantClient, turning request models
 * into client input objects and mapping the replies into Plant and Metadata models. Creating or
 * updating a plant is a two-step flow: the plant call runs first, and the chart preference is then
 * written as a metadata entry only if that call succeeded. The metadata result is then merged into
 * the returned plant. Each suspend entry point has an Async twin that launches it in GlobalScope
 * on applicationDispatcher and passes the result to a callback, so callers don't need a coroutine
 * scope.
 */
package common.repository

import common.api.response.ApiResponse
import common.model.Plant
import common.model.image.ImageFile
import common.model.metadata.Metadata
import common.model.metadata.mappers.PlantMetadataMapper
import common.model.paging.PagedModel
import common.model.plant.ChartPreference
import common.model.plant.mappers.PlantMapper
import common.model.plant.request.CreatePlantRequest
import common.model.plant.request.UpdatePlantRequest
import common.restApi.plant.PlantCreateInput
import common.restApi.plant.PlantCustomPropertiesCreateInput
import common.restApi.plant.PlantCustomPropertiesUpdateInput
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSort
import common.restApi.plant.PlantUpdateInput
import common.restApi.plant.client.PlantClient
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class PlantsRepository(
    private val userRepository: UserRepository,
    private val plantClient: PlantClient,
) {

    /**
     * Computed on every access from the class's simple name; it is used only as the log tag.
     */
    private val TAG: String
        get() = PlantsRepository::class.simpleName.toString()

    /**
     * Builds the create input from the request and the given owner id, and converts a successful
     * client reply into a Plant. A Failure is passed back unchanged.
     */
    private suspend fun createPlant(plant: CreatePlantRequest, currentUserId: Long): ApiResponse<Plant> {
        val createPlantDTO =
            PlantCreateInput(
                city = plant.address.city,
                country = plant.address.country,
                currency = plant.currency?.name,
                feedInCompensation = plant.feedInCompensation,
                installationDate = plant.installationDate,
                installationType = plant.installationType,
                installedCapacity = plant.installedCapacity * 1000,
                latitude = plant.address.latitude,
                longitude = plant.address.longitude,
                name = plant.name,
                ownerId = currentUserId,
                postCode = plant.address.postCode,
                purchaseCompensation = plant.purchaseCompensation,
                state = plant.address.state,
                street = plant.address.street,
                streetNumber = plant.address.streetNumber,
                timezone = plant.timezone,
            )
        return when (val response = plantClient.create(createPlantDTO, plant.imageFile)) {
            is ApiResponse.Success -> ApiResponse.success(PlantMapper.map(response.data))
            is ApiResponse.Failure -> response
        }
    }

    /**
     * Stores the chart preference as a key/value entry under the fixed key "chart_preference",
     * using the enum constant's name as the value.
     */
    private suspend fun createPlantMetadata(plantId: Long, chartPreference: ChartPreference): ApiResponse<Metadata> {
        val input = PlantCustomPropertiesCreateInput(key = "chart_preference", value = chartPreference.name)
        return when (val response = plantClient.createMetadata(plantId, input)) {
            is ApiResponse.Success -> ApiResponse.success(PlantMetadataMapper.map(response.data)!!)
            is ApiResponse.Failure -> response
        }
    }

    /**
     * Loads the next page after the given model by passing its nextPageCursor as the page number.
     * The previous model is handed to the mapper together with the new page data.
     */
    suspend fun getPlants(
        currentPagedModel: PagedModel<Plant> = PagedModel(),
        pageSize: Int = 10,
        siteFilter: List<PlantFilter> = emptyList(),
        siteSort: List<PlantSort> = emptyList(),
        expansion: Set<PlantExpansion>,
    ): PagedModel<Plant> {
        return try {
            val pageDTO = plantClient.getAll(
                pageSize = pageSize,
                filters = siteFilter,
                sorts = siteSort,
                pageNumber = currentPagedModel.nextPageCursor,
                expand = expansion,
            )
            // dataOrNull is null when the client call did not succeed, and the mapper receives
            // that null together with the current model.
            PlantMapper.mapPagePlantDTO(pageDTO.dataOrNull, currentPagedModel)
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to load plants", e)
            PagedModel()
        }
    }

    private suspend fun updatePlant(plantId: Int, plant: UpdatePlantRequest): ApiResponse<Plant> {
        // Fetches the stored plant first so that unset request fields can be filled from it. If
        // that fetch fails, plantOrNull is null and the fallbacks yield null.
        val plantOrNull =
            getPlantDetails(plantId.toLong(), setOf(PlantExpansion.DEVICES, PlantExpansion.CUSTOM_PROPERTIES)).dataOrNull
        // Missing or empty request values fall back to the stored plant's values
        val updatePlantDTO =
            PlantUpdateInput(
                city = plant.address?.city?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.city,
                country = plant.address?.country?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.country,
                currency = plant.currency?.name ?: plantOrNull?.currency?.name,
                feedInTariff = plant.feedInCompensation ?: plantOrNull?.feedInCompensation,
                installationDate = plant.installationDate,
                installationType = plant.installationType,
                installedPowerKWp = plant.installedCapacity?.let { it * 1000 },
                latitude = plant.address?.latitude,
                longitude = plant.address?.longitude,
                name = plant.name,
                postalCode = plant.address?.postCode?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.postCode,
                purchaseTariff = plant.purchaseCompensation ?: plantOrNull?.purchaseCompensation,
                serviceTechnicianUserId = plantOrNull?.serviceContactUser?.id,
                state = plant.address?.state?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.state,
                street = plant.address?.street?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.street,
                streetNumber = plant.address?.streetNumber?.takeIf { it.isNotEmpty() } ?: plantOrNull?.address?.streetNumber,
                timezone = plant.timezone,
            )
        // The image file from the request is sent together with the update in the same client
        // call.
        return when (val response = plantClient.update(plantId.toLong(), updatePlantDTO, plant.imageFile)) {
            is ApiResponse.Success -> ApiResponse.success(PlantMapper.map(response.data))
            is ApiResponse.Failure -> response
        }
    }

    /**
     * Mirrors createPlantMetadata but calls the update endpoint with the same fixed key. It is
     * only used when the plant already has a chart preference.
     */
    private suspend fun updatePlantMetadata(plantId: Long, chartPreference: ChartPreference): ApiResponse<Metadata> {
        val input = PlantCustomPropertiesUpdateInput(key = "chart_preference", value = chartPreference.name)
        return when (val response = plantClient.updateMetadata(plantId, input)) {
            is ApiResponse.Success -> ApiResponse.success(PlantMetadataMapper.map(response.data)!!)
            is ApiResponse.Failure -> response
        }
    }

    /**
     * Delegates entirely to the client's own clear.
     */
    fun clear() {
        plantClient.clear()
    }

    /**
     * The order matters: metadata needs the id that is only known after the plant is created.
     */
    suspend fun createPlantWithMetadata(plant: CreatePlantRequest, currentUserId: Long): ApiResponse<Plant> {
        val createPlantResponse = createPlant(plant, currentUserId)
        // A Failure from the create step is returned unchanged, so no metadata is written.
        if (createPlantResponse !is ApiResponse.Success) return createPlantResponse
        // If a Success carries no data, it is returned as is and the metadata step is skipped.
        val plantResponse = createPlantResponse.data ?: return createPlantResponse
        return when (val metadataResponse = createPlantMetadata(plantResponse.id.toLong(), plant.chartPreference)) {
            is ApiResponse.Success ->
                ApiResponse.success(
                    plantResponse.copy(metadata = PlantMetadataMapper.update(plantResponse.metadata, metadataResponse.data)),
                )
            is ApiResponse.Failure -> metadataResponse
        }
    }

    /**
     * The callback runs on applicationDispatcher. The launched job is not returned, so the caller
     * cannot cancel it.
     */
    fun createPlantWithMetadataAsync(
        request: CreatePlantRequest,
        ownerId: Long,
        callback: (ApiResponse<Plant>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            val response = createPlantWithMetadata(request, ownerId)
            callback(response)
        }
    }

    /**
     * Only reorders the parameters of createPlantWithMetadata; the id must still be supplied by
     * the caller.
     */
    suspend fun createPlantWithMetadataForCurrentUser(
        currentUserId: Long,
        plant: CreatePlantRequest,
    ): ApiResponse<Plant> = createPlantWithMetadata(plant, currentUserId)

    fun createPlantWithMetadataForCurrentUserAsync(
        userId: Long,
        request: CreatePlantRequest,
        callback: (ApiResponse<Plant>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            val response = createPlantWithMetadataForCurrentUser(userId, request)
            callback(response)
        }
    }

    /**
     * Both image calls return the client response unchanged, without mapping.
     */
    suspend fun getImage(plantId: Long): ApiResponse<ByteArray> = plantClient.image(plantId)

    suspend fun getImagePreview(plantId: Long): ApiResponse<ByteArray> = plantClient.imagePreview(plantId)

    /**
     * getById may return null; a null response or a non-successful one both become a bare
     * failure() with no details from the client.
     */
    suspend fun getPlantDetails(id: Long, expansion: Set<PlantExpansion>): ApiResponse<Plant> {
        val plantDTO = plantClient.getById(id = id, expansion)
        val plant = plantDTO?.dataOrNull
        return if (plant != null) {
            ApiResponse.success(PlantMapper.map(plant))
        } else {
            ApiResponse.failure()
        }
    }

    fun getPlantDetailsAsync(plantId: String, expansion: Set<PlantExpansion>, callback: (ApiResponse<Plant>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            // A plantId that is not a valid number makes toLong throw inside the coroutine, and
            // the callback is then never invoked.
            val response = getPlantDetails(plantId.toLong(), expansion)
            callback(response)
        }
    }

    fun getPlantsAsync(
        currentPagedModel: PagedModel<Plant>,
        numberOfResults: Int,
        siteFilter: List<PlantFilter> = emptyList(),
        siteSort: List<PlantSort> = emptyList(),
        expansion: Set<PlantExpansion>,
        callback: (PagedModel<Plant>) -> Unit,
    ) {
        GlobalScope.launch(applicationDispatcher) {
            // numberOfResults is passed as getPlants' pageSize.
            callback(getPlants(currentPagedModel, numberOfResults, siteFilter, siteSort, expansion))
        }
    }

    /**
     * The plant is updated first; the chart preference is written only if that succeeded and the
     * request contains a preference.
     */
    suspend fun updatePlantWithMetadata(plantId: Int, updatePlant: UpdatePlantRequest): ApiResponse<Plant> {
        val updatePlantResponse = updatePlant(plantId, updatePlant)
        if (updatePlantResponse !is ApiResponse.Success) return updatePlantResponse
        val plant = updatePlantResponse.data
        // With no preference in the request, the plant update result is returned and no metadata
        // call is made.
        val newChartPreference = updatePlant.chartPreference ?: return updatePlantResponse
        // An existing chart preference is updated, otherwise a new one is created
        val chartId = plant?.chartPreference?.id?.toLong()
        val chartPreferenceResponse =
            if (chartId != null) {
                updatePlantMetadata(plantId = plantId.toLong(), chartPreference = newChartPreference)
            } else {
                createPlantMetadata(plantId = plantId.toLong(), chartPreference = newChartPreference)
            }
        return when (chartPreferenceResponse) {
            is ApiResponse.Success -> {
                val response =
                    plant.copy(
                        metadata =
                            PlantMetadataMapper.update(
                                list = plant.metadata,
                                metadata = chartPreferenceResponse.data,
                            ),
                    )
                ApiResponse.success(response)
            }
            is ApiResponse.Failure -> chartPreferenceResponse
        }
    }

    fun updatePlantWithMetadataAsync(plantId: String, request: UpdatePlantRequest, callback: (ApiResponse<Plant>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            // The string id is parsed with toInt; a non-numeric value throws inside the coroutine
            // and no callback follows.
            val response = updatePlantWithMetadata(plantId.toInt(), request)
            callback(response)
        }
    }

    suspend fun uploadPlantImage(id: Int, image: ImageFile): ApiResponse<Unit> {
        Logger.e(TAG, "uploadPlantImage: $id. New implementation require image url instead of bytearray")
        // The result is reduced to success or failure: any non-Success reply becomes a bare
        // failure().
        val response = plantClient.updateImage(id.toLong(), image)
        return if (response is ApiResponse.Success) {
            ApiResponse.success(Unit)
        } else {
            ApiResponse.failure()
        }
    }

    fun uploadPlantImageAsync(plantId: String, image: ImageFile, callback: (ApiResponse<Unit>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            // Parses the id with toInt like the other async wrappers, so a non-numeric id ends the
            // coroutine without a callback.
            val response = uploadPlantImage(plantId.toInt(), image)
            callback(response)
        }
    }
}
