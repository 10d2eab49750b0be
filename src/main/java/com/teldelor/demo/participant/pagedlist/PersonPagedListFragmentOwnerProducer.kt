/*
 * Adapts an untyped producer so that it yields a view model store owner.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.ViewModelStoreOwner

class PersonPagedListFragmentOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    /**
     * The cast throws if the producer returns anything that is not a store owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
