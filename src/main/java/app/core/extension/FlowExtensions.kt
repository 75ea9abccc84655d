/*
 * Skips a flow's first emission.
 */
package app.core.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

fun <T> Flow<T>.dropFirst() = drop(1)
