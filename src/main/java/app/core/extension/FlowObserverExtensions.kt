/*
 * Wraps a flow and a lifecycle owner in a FlowObserver.
 */
package app.core.extension

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner): FlowObserver<T> {
  return FlowObserver(lifecycleOwner, this)
}
