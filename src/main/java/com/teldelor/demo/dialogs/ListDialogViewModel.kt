/*
 * Holds a list of checkable dialog items as a read-only StateFlow, which the UI observes. Each
 * call to check replaces the whole list with new copies. In single-select mode the tapped item
 * becomes the only checked one; otherwise only the tapped item flips. Factory builds the model
 * from the owning fragment's arguments, falling back to an empty list and multi-select mode.
 */
package com.teldelor.demo.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListDialogViewModel(
    persons: List<ListDialogItemCheckable>,
    private val singleSelectMode: Boolean
): ViewModel() {

    private val _items = MutableStateFlow(persons)
    val items = _items.asStateFlow()

    /**
     * Items are matched with ==, so every item equal to the argument is treated as tapped.
     * Single-select with [A✓, B], tapping B gives [A, B✓]. Multi-select with the same list gives
     * [A✓, B✓].
     */
    fun check(item: ListDialogItemCheckable) {
        viewModelScope.launch {
            _items.value = withContext(Dispatchers.Main) {
                val modified = _items.value
                synchronized(this@ListDialogViewModel) {
                    modified.map { i ->
                        i.copy(isChecked = when(item == i) {
                            true -> singleSelectMode || !i.isChecked
                            else -> !singleSelectMode && i.isChecked
                        })
                    }
                }
            }
        }
    }

    class Factory(
        private var fragment: ListDialogFragment?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null fragment or a missing "list.persons" entry yields an empty list.
            val persons = fragment?.arguments?.getParcelableArrayList<ListDialogItemCheckable>(
                "list.persons"
            ) ?: listOf()
            // A null fragment gives false; a missing key also gives false.
            val singleSelectMode = fragment?.arguments?.getBoolean(
                "mode.single.select"
            ) ?: false
            // Only ListDialogViewModel or its supertypes can be requested; any other class throws.
            return if (modelClass.isAssignableFrom(ListDialogViewModel::class.java)) {
                ListDialogViewModel(persons, singleSelectMode) as T
            } else { throw IllegalArgumentException("ViewModel Not Found") }
        }
    }
}
