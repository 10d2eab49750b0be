/*
 * Keeps the latest contact list from the database flow in source. Whenever the contacts or the
 * search text change, it publishes a filtered copy to presentItems. Both paths go through update,
 * which cancels any filter still running, so only the newest pair of list and text gets posted.
 * Filtering runs on Dispatchers.Default, and the result is assigned back in viewModelScope.
 */
package com.teldelor.demo.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's contacts that a chat can be started with, filtered by the search text (a part of the
 * name or company, case ignored). presentItems stays null until the contacts are loaded.
 */
class ContactsChatViewModel : ViewModel() {

    data class ContactItem(val person: Account)

    private var source: List<Account> = emptyList()

    private var updateJob: Job? = null

    var searchText: String? = null
        private set

    private val _presentItems = MutableLiveData<List<ContactItem>?>()
    val presentItems: LiveData<List<ContactItem>?> = _presentItems

    init {
        // With no repository nothing is collected and source stays empty, so presentItems stays
        // null until search triggers an update.
        AppDelegate.instance.dbRepository?.chatContacts()?.onEach {
            source = it
            update()
        }?.launchIn(viewModelScope)
    }

    fun search(text: String?) {
        searchText = text
        update()
    }

    private fun update() {
        // The text is trimmed, so a text of only spaces counts as empty and keeps every contact.
        val text = searchText?.trim().orEmpty()
        val list = source
        // Text and list are captured before the launch, so the coroutine filters a fixed snapshot.
        // Cancelling the previous job stops a slow filter for "an" from overwriting a newer result
        // for "ann".
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            _presentItems.value = withContext(Dispatchers.Default) {
                list.filter {
                    // The match ignores case. A null title or company never matches, so a contact
                    // with neither appears only for an empty search.
                    text.isEmpty() || it.title?.contains(text, true) == true ||
                        it.account.company?.contains(text, true) == true
                }.map { ContactItem(it) }
            }
        }
    }
}
