/*
 * Holds a LiveData list of sliding items and an optional start page for a fragment. The nested
 * factory reads "initial page", clears the arguments and drops the fragment before building the
 * model, so a second create call gets a null start page.
 */
package com.teldelor.demo.fragments.sliding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.libraries.utils.extension.getIntOptional

open class SlidingViewModel(
    var startPage: Int? = null
): ViewModel() {

    val _slidingItems = MutableLiveData<List<SlidingItem>>()
    val slidingItems: LiveData<List<SlidingItem>> = _slidingItems

    /**
     * Null when no list has been set or the position is out of range, e.g. position 3 on a
     * two-item list.
     */
    fun title(position: Int) = slidingItems.value?.getOrNull(position)?.title

    class ViewModelFactory(
        private var fragment: Fragment?
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val startPage = fragment?.arguments?.getIntOptional("initial page")
            fragment?.arguments?.clear()
            fragment = null

            val invoice = SlidingViewModel(startPage)
            if (modelClass.isAssignableFrom(SlidingViewModel::class.java))
                return invoice as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
