/*
 * Supplies the profile view model for one on-demand session, together with a factory that builds
 * it from the launching activity's intent extras. The session object is required and the speaker
 * id is optional. The session lives in the base class's favoriteObject, and requestObject reads
 * that object's id to open the repository's session stream.
 */
package com.teldelor.demo.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.session.OnDemandSessionProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnDemandSessionProfileViewModel(sessionParam: SessionDbModel, val speaker: Long?) : FavoriteProfileViewModel<SessionDbModel>(sessionParam) {
    /**
     * Backing holder for the error events; outside code only sees the read-only errorMessage view
     * and so cannot post values.
     */
    private val _errorMessage: MutableLiveData<SingleEventInfo<String>> = MutableLiveData()
    val errorMessage: LiveData<SingleEventInfo<String>>
        get() = _errorMessage

    override fun requestObject(): Flow<SessionDbModel?> {
        // The !! throws if favoriteObject holds null at call time. With no repository, the empty
        // flow completes without emitting anything.
        return repository?.session(favoriteObject.value!!.id) ?: flow {}
    }

    override fun onItemCollected(item: SessionDbModel) {
        "onItemCollected($item)"
    }

    override fun updateColors(colorTime: Long) {}

    companion object {
        private val TAG = OnDemandSessionProfileViewModel::class.java.simpleName
    }

    class ViewModelFactory(activity: OnDemandSessionProfileActivity) : ProfileViewModelFactory<SessionDbModel, OnDemandSessionProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<SessionDbModel>): OnDemandSessionProfileViewModel {
            // requireNotNull turns a null intent or a missing extra into an
            // IllegalArgumentException with this message, so the view model is never built without
            // a session.
            val session: SessionDbModel = requireNotNull(activity.intent?.getParcelableExtra<SessionDbModel>(OnDemandSessionProfileActivity.KEY_SESSION)) { "session id Not Found" }
            // Stays null when the activity has no intent.
            val speaker: Long? = activity.intent?.getLongOptional(OnDemandSessionProfileActivity.KEY_SPEAKER)
            return OnDemandSessionProfileViewModel(session, speaker)
        }
    }
}
