/*
 * Wraps a fragment as a producer that always returns that same fragment.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.fragment.app.Fragment

class PersonPagedListFragmentFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
