/*
 * Yields the view model store of the lazily resolved owner.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PersonPagedListFragmentViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * The owner is resolved on the first call and reused after that.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
