package app.core.util

/**
 * A sealed class representing the response of loading data.
 * @param V the type of the loaded data
 */
sealed class LoaderDataResponse<out V> {

    /**
     * Indicates that the data is currently loading.
     */
    object IsStartLoading : LoaderDataResponse<Nothing>()

    /**
     * Indicates that an error occurred while loading the data.
     * @param error the error that occurred
     */
    data class Error(val error: DataError) : LoaderDataResponse<Nothing>()

    /**
     * Indicates that the data was successfully loaded.
     * @param value the loaded data
     */
    data class Success<out V>(val value: V) : LoaderDataResponse<V>()
}
