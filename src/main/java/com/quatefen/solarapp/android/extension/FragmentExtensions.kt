/*
 * Builds lazy ViewModel delegates that always create models through QuatefenViewModelFactory with
 * the App; one keeps the model in the host activity's store so fragments share it, the other in
 * the fragment's own store.
 */
package com.quatefen.solarapp.android.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.quatefen.solarapp.android.util.QuatefenViewModelFactory

inline fun <reified VM : ViewModel> Fragment.quatefenActivityViewModels(): Lazy<VM> {
    // requireActivity() throws if the value is first read before the fragment is attached.
    return createViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { QuatefenViewModelFactory(app) }
    )
}

inline fun <reified VM : ViewModel> Fragment.quatefenViewModels(): Lazy<VM> {
    // The owner and app are read only on first access, which must come after attachment.
    val ownerProducer = { this }
    return createViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { ownerProducer().viewModelStore },
        extrasProducer = {
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { QuatefenViewModelFactory(app) }
    )
}
