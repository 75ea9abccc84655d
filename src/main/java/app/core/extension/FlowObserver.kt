/*
 * Ties the collection of a flow to a lifecycle. An observer added at construction launches a
 * collecting job on each ON_START and cancels it on ON_STOP. Values are discarded, so only the
 * flow's own side effects matter.
 */
package app.core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Collects the flow while the owner is started and stops when it stops. */
class FlowObserver<T>(lifecycleOwner: LifecycleOwner, private val flow: Flow<T>) {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                // Each start launches a fresh job in the owner's lifecycleScope and replaces the
                // reference.
                Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch { flow.collect() }
                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    job = null
                }
                else -> Unit
            }
        })
    }
}
