package com.teldelor.demo.messages.dialogs.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * The create-group-chat dialog: a group chat is created with the typed title (an empty title is
 * refused) and the contacts ticked as its members.
 */
class CreateGroupChatViewModel : ObservableViewModel() {

    var chatTitle: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(3)
            }
        }

    /** The account ids of the contacts ticked. */
    val members = mutableSetOf<Long>()

    private val _created = MutableLiveData<SingleEventInfo<Boolean>>()
    /** True once the request is sent, false when the title is empty. */
    val created: LiveData<SingleEventInfo<Boolean>> = _created

    fun onCreateChatAction() {
        val title = chatTitle?.trim()
        if (title.isNullOrEmpty()) {
            _created.value = SingleEventInfo(false)
            return
        }
        AppDelegate.instance.socketService?.sendCreateGroupRequest(title, members)
        _created.value = SingleEventInfo(true)
    }
}
