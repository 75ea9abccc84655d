/*
 * Provides extension functions that build ViewModels from a factory lambda and observe LiveData
 * while skipping empty values. Each getViewModel wraps the lambda in an anonymous
 * ViewModelProvider.Factory and asks the provider for T, so the lambda runs only when the owner
 * has no stored instance of T yet. On a later call, for example after a configuration change, the
 * stored instance comes back and the lambda is ignored.
 */
package app.core.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.core.helper.Event

inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(crossinline factory: () -> T): T =
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        // The cast is unchecked but holds, because get passes T::class.java, so U is T whenever
        // factory returns a T.
        @Suppress("UNCHECKED_CAST")
        override fun <U : ViewModel> create(modelClass: Class<U>): U = factory() as U
    }).get(T::class.java)

inline fun <reified T : ViewModel> Fragment.getViewModel(crossinline factory: () -> T): T =
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <U : ViewModel> create(modelClass: Class<U>): U = factory() as U
    }).get(T::class.java)

inline fun <reified T : ViewModel> FragmentActivity.getViewModel(crossinline factory: () -> T): T =
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <U : ViewModel> create(modelClass: Class<U>): U = factory() as U
    }).get(T::class.java)

/**
 * A null value never reaches action. A LiveData that posts null is skipped without notice.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, action: (T) -> Unit) =
    observe(owner, Observer { it?.let { data -> action(data) } })

/**
 * The callback runs only when getContentIfNotHandled returns non-null, so a null event is dropped.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) =
    observe(owner, Observer { event ->
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    })
