/*
 * Carries either a successful value or a DataError; Error fits any V through Nothing.
 */
package app.core.util

sealed class DataResponse<out V> {

    data class Success<out V>(val value: V) : DataResponse<V>()
    data class Error(val error: DataError) : DataResponse<Nothing>()
}
