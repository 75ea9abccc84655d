/*
 * Runs application coroutines on Dispatchers.Default, the shared background thread pool.
 */
package crossplatform.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val applicationDispatcher: CoroutineDispatcher = Dispatchers.Default
