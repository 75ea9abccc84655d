/*
 * Holds a failure as a string resource id plus an integer message.
 */
package app.core.util

import androidx.annotation.StringRes

data class DataError(@StringRes val resource: Int, val message: Int)
