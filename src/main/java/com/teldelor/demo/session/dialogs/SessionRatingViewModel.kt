/*
 * Holds the editable star rating and note for one session in a rating dialog and saves them. The
 * nested factory takes the rating entity from the dialog fragment's arguments and builds the view
 * model from it, and that entity's values seed the star and note live data. The dialog edits
 * starRating and note, then calls saveRating. saveRating stores a new entity through the update
 * repository and then emits a one-shot dismiss event.
 */
package com.teldelor.demo.session.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class SessionRatingViewModel(rating: UserSessionRatingEntity) : ObservableViewModel() {
    /**
     * Each factory instance can build only one view model. It reads the entity from the arguments
     * and then clears its fragment reference, so a second create call throws the missing-entity
     * error.
     */
    internal class ViewModelFactory(fragment: SessionRateDialogFragment) : ViewModelProvider.Factory {
        private var fragment: SessionRateDialogFragment? = fragment

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rating: UserSessionRatingEntity =
                fragment?.arguments?.getParcelable("SessionRateDialogFragment.rating")
                    ?: throw IllegalArgumentException("Missed UserSessionRatingEntity")
            this.fragment = null

            if (modelClass.isAssignableFrom(SessionRatingViewModel::class.java)) {
                return SessionRatingViewModel(rating) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val _dismiss = MutableLiveData<SingleEventInfo<Boolean>>()
    private val _starRatingData = MutableLiveData<Int>()
    private val _noteLiveData = MutableLiveData<String>()
    private val session: Long

    private val noteLiveData: LiveData<String>
        get() = _noteLiveData

    val dismiss: LiveData<SingleEventInfo<Boolean>>
        get() = _dismiss

    var note: String?
        get() = noteLiveData.value
        set(value) {
            // A null note is stored as an empty string. When the current value is already "", a
            // null write still counts as a change and notifies again.
            if (noteLiveData.value != value) {
                _noteLiveData.value = value ?: ""
                notifyPropertyChanged(10)
            }
        }

    var starRating: Int
        get() = starRatingData.value ?: 0
        set(value) {
            // The value is clamped to 0..5, so 7 becomes 5 and -2 becomes 0. The initial value set
            // in init does not pass through this clamp.
            _starRatingData.value = max(min(value, 5), 0)
        }

    val starRatingData: LiveData<Int>
        get() = _starRatingData

    init {
        _starRatingData.value = rating.rating
        note = rating.notes
        session = rating.session
    }

    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    fun saveRating() {
        viewModelScope.launch {
            // The dismiss event is emitted only after the store call returns. It is also emitted
            // when no repository is available.
            updateRepository?.store(UserSessionRatingEntity(session, starRating, note, false))
            _dismiss.value = SingleEventInfo(true)
        }
    }
}
