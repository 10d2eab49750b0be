/*
 * Backs a speaker or moderator profile screen, built by its factory from the person, an optional
 * session id and a moderator flag read from the intent. The person lives in the base class's
 * favoriteObject. requestObject uses its id for the repository lookup, and the custom block
 * manager is given the same object. startRequestData also subscribes to the app config and pushes
 * each non-null profileFields list into the manager. The sessions flow keeps only sessions that
 * list this person's id among their speakers or moderators.
 */
package com.teldelor.demo.session.viewmodel

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SpeakerProfileViewModel(
    speakerParam: Account,
    val session: Long?,
    val asModerator: Boolean
): FavoriteProfileViewModel<Account>(speakerParam) {
    /**
     * Receives viewModelScope, which is cancelled when the view model is cleared. The
     * hide-system-fields setting is read once, at construction.
     */
    val customBlockManager = CustomBlockManager(viewModelScope, favoriteObject, AppDelegate.getInstance().commonSettings.hideSystemCustomFields)

    /** The sessions the person speaks at or moderates. */
    val sessions: Flow<List<SessionDbModel>> =
        (repository?.sessionsByDay(Long.MIN_VALUE, Long.MAX_VALUE, null, null, null, null, null) ?: flowOf(emptyList()))
            .map { list -> list.filter { session -> (session.speakers + session.moderators).any { it.id == favoriteObject.value.id } } }

    override fun requestObject(): Flow<Account?> {
        // The !! throws if favoriteObject is null. Without a repository, the empty flow emits no
        // person.
        return repository?.person(favoriteObject.value!!.id) ?: flow {}
    }

    override fun startRequestData() {
        // The base request starts first, and the config subscription is added after it.
        super.startRequestData()
        viewModelScope.launch {
            // launchIn(this) collects inside the launched child coroutine, so the subscription
            // ends when viewModelScope is cancelled.
            AppDelegate.getInstance().configLiveData
                .onEach {
                    // Config values whose profileFields is null are skipped, so the manager keeps
                    // its previous fields.
                    it?.profileFields?.let { customFields ->
                        customBlockManager.updateCustomFields(customFields)
                    }
                }
                .launchIn(this)
        }
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    override fun onItemCollected(item: Account) {
        // Refreshes the custom fields with no argument each time a person is collected, whereas
        // the config path passes the new field list.
        customBlockManager.updateCustomFields()
    }

    override fun updateColors(colorTime: Long) { }

    class Factory(activity: SpeakerProfileActivity): ProfileViewModelFactory<Account , SpeakerProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<Account>): SpeakerProfileViewModel {
            // A null intent or missing extra throws IllegalArgumentException, so a speaker is
            // always present.
            val speaker = requireNotNull(activity.intent?.getParcelableExtra<Account>(SpeakerProfileActivity.KEY_SPEAKER)) { "Speaker param Not Found" }
            val session = activity.intent?.getLongOptional(SpeakerProfileActivity.KEY_SESSION)
            // Defaults to false both when the extra is absent and when the intent itself is null.
            val asModerator = activity.intent?.getBooleanExtra(SpeakerProfileActivity.KEY_AS_MODERATOR, false) ?: false
            return SpeakerProfileViewModel(speaker, session, asModerator)
        }

    }
}
