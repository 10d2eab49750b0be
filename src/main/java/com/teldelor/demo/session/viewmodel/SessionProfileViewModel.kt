package com.teldelor.demo.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.session.SessionProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

/**
 * The profile of a session: the session kept current from the store, whether the user can put it
 * in the schedule (star) or must buy it (basket), the basket request and the rating.
 */
class SessionProfileViewModel(
    session: SessionDbModel,
    val speaker: Long?,
    val hybridDeepLink: DeepLinkHybrid?,
) : FavoriteProfileViewModel<SessionDbModel>(session) {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** Signed out: no action; a paid session goes to the basket, any other to the schedule. */
    val scheduleActionState: StateFlow<ScheduleActionState> =
        combine(favoriteObject, AppDelegate.instance.userAccountState) { item, account ->
            when {
                account == null -> ScheduleActionState.Hide
                item.isPaid -> ScheduleActionState.Basket
                else -> ScheduleActionState.Schedule
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ScheduleActionState.Hide)

    /** The basket shows a paid session in the basket, the star a session in the schedule. */
    val starAndBasketActivated: Flow<Boolean> = favoriteObject.map { if (it.isPaid) it.inBasket else it.isFavorite }

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage
    private val _errorMessageStringRes = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessageStringRes: LiveData<SingleEventInfo<Int>> = _errorMessageStringRes
    private val _basketAdded = MutableLiveData<SingleEventInfo<Boolean>>()
    val basketAdded: LiveData<SingleEventInfo<Boolean>> = _basketAdded

    override fun requestObject(): Flow<SessionDbModel?> =
        repository?.session(favoriteObject.value.id) ?: flow { }

    override fun updateColors(colorTime: Long) {
        colorLastTime = colorTime
    }

    override fun changeFavorite() {
        favoriteObject.value.accessRestrictionMessage?.let {
            _errorMessageStringRes.value = SingleEventInfo(it)
            return
        }
        super.changeFavorite()
    }

    /**
     * Puts the session in the basket; the progress shows until the answer.
     */
    fun addToBasket() {
        val session = favoriteObject.value
        session.accessRestrictionMessage?.let {
            _errorMessageStringRes.value = SingleEventInfo(it)
            return
        }
        _loading.value = true
        AppDelegate.instance.updateRepository?.addToBasket(session.session, { _ ->
            viewModelScope.launch {
                _loading.value = false
                _basketAdded.value = SingleEventInfo(true)
            }
        }, { _, error ->
            viewModelScope.launch {
                _loading.value = false
                error?.let { _errorMessage.value = SingleEventInfo(it) }
            }
        }) ?: run { _loading.value = false }
    }

    /** The user's rating of the session, or an empty one for a first rating. */
    fun rating(): UserSessionRatingEntity =
        favoriteObject.value.rating ?: UserSessionRatingEntity(session = favoriteObject.value.id)

    class ViewModelFactory(activity: SessionProfileActivity) :
        ProfileViewModelFactory<SessionDbModel, SessionProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<SessionDbModel>): SessionProfileViewModel {
            val intent = activity.intent
            val session: SessionDbModel = requireNotNull(intent?.getParcelableExtra(SessionProfileActivity.KEY_SESSION)) { "session Not Found" }
            return SessionProfileViewModel(
                session,
                intent?.getLongOptional(SessionProfileActivity.KEY_SPEAKER),
                intent?.getParcelableExtra(SessionProfileActivity.KEY_SHOW_HYBRID),
            )
        }
    }
}
