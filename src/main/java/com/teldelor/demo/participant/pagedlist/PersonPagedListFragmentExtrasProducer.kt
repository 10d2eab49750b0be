/*
 * Supplies the creation extras for a view model: the given producer's result, else the owner's
 * default extras, else an empty set.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PersonPagedListFragmentExtrasProducer(private val extrasProducer: Function0<*>?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    /**
     * A non-null producer result of another type makes the cast throw instead of falling through.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() as CreationExtras? ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
