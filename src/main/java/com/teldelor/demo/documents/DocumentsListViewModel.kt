/*
 * Holds the document list for the fragment in LiveData, seeded once from the fragment arguments
 * through the factory. The view model code itself never changes the value.
 */
package com.teldelor.demo.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.models.menu.DocumentMenuDescription

class DocumentsListViewModel(source: List<DocumentMenuDescription>): ViewModel() {
    private val _list = MutableLiveData(source)
    val list: LiveData<List<DocumentMenuDescription>> get() = _list

    class ViewModelFactory(private var fragment: DocumentLinkFragment?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Yields null when the argument is absent, or on a second create call, since the
            // fragment is cleared after the first; both become an empty list.
            val list = fragment?.arguments?.getParcelableArrayList<DocumentMenuDescription>(DocumentLinkFragment.ARGUMENT)
            // the fragment is only needed once, drop the reference to avoid leaking it
            fragment = null
            if (modelClass.isAssignableFrom(DocumentsListViewModel::class.java)) {
                return DocumentsListViewModel(list ?: emptyList()) as T
            }
            // Any other requested class is rejected.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
