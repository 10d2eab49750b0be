/*
 * Builds a filterable list ViewModel from the held fragment through the subclass's listViewModel,
 * clears the app's deep link when the fragment came from one, and starts the model's data request
 * before returning it.
 */
package com.teldelor.demo.filterable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

abstract class ListViewModelFactory<M: FavoriteInterface, T: FilterableViewModel<M>>(private var fragment: FilterableListFragment<M>?) : ViewModelProvider.Factory {

    abstract fun listViewModel(fragment: FilterableListFragment<M>): T

    override fun <T1 : ViewModel> create(modelClass: Class<T1>): T1 {
        val model = listViewModel(fragment!!)
        if (fragment?.arguments?.getBoolean(FilterableListFragment.TAG_FROM_DEEPLINK) == true){
            AppDelegate.instance.deepLink = null
        }
        // Releasing the fragment reference means create works only once per factory, since a later
        // call stops at fragment!!.
        fragment = null
        if (modelClass.isAssignableFrom(model.javaClass)) {
            model.startRequestData()
            return model as T1
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
