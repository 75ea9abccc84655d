package common.restApi.plant.client

import common.api.response.ApiResponse
import common.model.image.ImageFile
import common.restApi.RestHttpClient
import common.restApi.plant.PlantCreateInput
import common.restApi.plant.PlantDTO
import kotlinx.coroutines.sync.Mutex

/**
 * Creates plants and optionally attaches an image in a second request; the cache is keyed by
 * string and emptied only through clear().
 */
class PlantClient(private val client: RestHttpClient) {

    private val mutex = Mutex()

    private val cache = mutableMapOf<String, ApiResponse<PlantDTO>>()

    fun clear() {
        cache.clear()
    }

    suspend fun create(input: PlantCreateInput, file: ImageFile? = null): ApiResponse<PlantDTO> {
        // The image is never sent with this request; it is uploaded separately after creation,
        // since the upload needs the new plant's id.
        val response = client.safeMultipartClientPost<PlantCreateInput, PlantDTO>("plants", input, null)

        return when (response){
            is ApiResponse.Success -> {

                val plant = response.data

                // Without a file the creation response is returned as is.
                if (file == null) return response

                val imageResponse = updateImage(plant.id, file)

                // Only a failed image upload turns the result into a failure; any other outcome keeps the created plant
                when (imageResponse) {
                    is ApiResponse.Success -> response

                    is ApiResponse.Failure -> ApiResponse.failure()

                    else -> response
                }
            }
            is ApiResponse.Failure -> response
            else -> response
        }
    }

}
