/*
 * Holds the menu description and optional link anchor for a full-info page, plus a progress flag
 * for observers. The nested Factory reads both values from the fragment argument bundle by fixed
 * keys, then builds the model. The anchor is wrapped once in a SingleEventInfo at construction,
 * and progress is exposed read-only as a StateFlow that only showProgress changes.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FullInfoPageViewModel(
    var info: CustomBlockMenuDescription?,
    anchor: String?
) : ViewModel() {

    class Factory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("DEPRECATION")
            val info =
                arguments?.getParcelable<CustomBlockMenuDescription>("argument menu description")

            val anchor = arguments?.getString("argument link anchor")

            // The bundle reference is dropped after the first read, so a second create call on the
            // same Factory produces a model with null info and anchor.
            arguments = null

            if (modelClass.isAssignableFrom(FullInfoPageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FullInfoPageViewModel(info, anchor) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    val anchorEvent = SingleEventInfo(anchor)

    fun showProgress(show: Boolean) {
        // The write runs inside viewModelScope, so calls made after the ViewModel is cleared do
        // not change the flow.
        viewModelScope.launch { _progress.value = show }
    }
}
