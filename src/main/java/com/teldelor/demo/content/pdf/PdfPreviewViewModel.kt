/*
 * Opens a PDF named by an encoded file URL on an IO thread and publishes the resulting renderer
 * through LiveData, while a StateFlow tracks the page being viewed. The nested factory reads the
 * URL from the fragment's arguments, builds the model and then drops its fragment reference. The
 * page count is stored before the renderer is posted, so observers of pdfRendererCore already see
 * the right pageCount. Until loading finishes, pageCount is 0 and setCurrentItem rejects every
 * position.
 */
package com.teldelor.demo.content.pdf

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.pdf.PdfRendererCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PdfPreviewViewModel(url: String) : ViewModel() {
    private var _pageCount = 0
    private val _pdfRendererCore = MutableLiveData<PdfRendererCore>()
    private val _currentPage = MutableStateFlow(0)
    val pageCount get() = _pageCount
    val pdfRendererCore = _pdfRendererCore as LiveData<PdfRendererCore>
    val currentPage = _currentPage.asStateFlow()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                Uri.decode(url)?.removePrefix("file:///")?.let {
                    PdfRendererCore(EPApplication.epApp, File(it))
                }
            }?.let { core ->
                _pageCount = core.pageCount
                // Runs after withContext returns to the viewModelScope dispatcher, which is where
                // setting a LiveData value is allowed.
                _pdfRendererCore.value = core
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stays null if the load never finished, in which case nothing is cancelled.
        pdfRendererCore.value?.cancel()
    }

    fun setCurrentItem(position: Int) {
        viewModelScope.launch {
            // With 5 pages only 0 to 4 are accepted; other positions leave the current page
            // unchanged.
            if (position in 0 until pageCount) {
                _currentPage.value = position
            }
        }
    }

    class ViewModelFactory(fragment: PdfPreviewDialogFragment?) : ViewModelProvider.Factory {
        private var fragment: PdfPreviewDialogFragment? = fragment

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing "pdf.url" argument throws IllegalStateException before any model is built.
            val url = fragment?.arguments?.getString("pdf.url", null)
                ?:error("Missed pdf url")
            val model = PdfPreviewViewModel(url)
            // Cleared so the factory does not keep the fragment alive after creating the model.
            fragment = null
            return if (modelClass.isAssignableFrom(PdfPreviewViewModel::class.java)) {
                model as T
            } else {
                throw IllegalArgumentException(
                    "ViewModel Not Found"
                )
            }
        }
    }

    companion object {
        private val TAG: String = PdfPreviewViewModel::class.java.simpleName
    }
}
