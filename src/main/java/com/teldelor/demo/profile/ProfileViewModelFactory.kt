package com.teldelor.demo.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Makes the view model of a profile screen from the screen's intent, then starts its requests.
 * Single-use: the activity is dropped after the first create.
 */
abstract class ProfileViewModelFactory<M : FavoriteInterface, T : FavoriteProfileViewModel<M>>(
    private var activity: BaseProfileActivity<M>?,
) : ViewModelProvider.Factory {

    abstract fun listViewModel(activity: BaseProfileActivity<M>): T

    override fun <T1 : ViewModel> create(modelClass: Class<T1>): T1 {
        val model = listViewModel(activity!!)
        activity = null
        if (modelClass.isAssignableFrom(model.javaClass)) {
            model.startRequestData()
            @Suppress("UNCHECKED_CAST")
            return model as T1
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
