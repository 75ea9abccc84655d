package app.core.fragment_contracts

import android.os.Bundle

/**
 * Generalized contract that defines inferred input and output types (results) for fragments.
 * Use it when you want to support passing more complex information with fragment contracts.
 */
interface FragmentResultContract<T> {
    /**
     * Convert result to bundle
     */
    fun toBundle(value: T): Bundle

    /**
     * Extract result from bundle
     */
    fun fromBundle(bundle: Bundle): T
}
