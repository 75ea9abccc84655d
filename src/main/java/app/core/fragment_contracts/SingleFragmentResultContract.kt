package app.core.fragment_contracts

import android.os.Bundle

import androidx.core.os.bundleOf

/**
 * Specialized and more simple version of [FragmentResultContract] which applicable when you
 * need to pass a single parameter or result.
 */
abstract class SingleFragmentResultContract<T> : FragmentResultContract<T> {
    companion object {
        private const val RESULT_KEY = "result"
    }

    /**
     * Unchecked cast, so a value of the wrong type fails only where the caller uses it, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromBundle(bundle: Bundle): T = bundle.get(RESULT_KEY) as T

    /**
     * Both directions share one key, so a bundle written by one contract reads back through any
     * other subclass.
     */
    override fun toBundle(value: T): Bundle = bundleOf(RESULT_KEY to value)
}
