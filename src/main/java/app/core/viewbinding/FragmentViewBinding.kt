/*
 * Provides a property delegate for fragments: the first read binds the current view with the given
 * function and caches the result, and an observer on that view's lifecycle clears the cache on
 * destroy, so the next view gets a fresh binding.
 */
package app.core.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The fragment's view bound once per view, dropped when the view is destroyed. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        // With nothing cached, requireView throws if the fragment has no view; each fresh bind
        // adds one more observer, to that view's lifecycle.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: bind(thisRef.requireView()).also {
            binding = it
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
