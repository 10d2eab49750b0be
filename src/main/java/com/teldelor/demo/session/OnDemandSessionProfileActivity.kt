/*
 * Shows an on-demand session from its view model and forwards button clicks to it. onCreate hides
 * the schedule actions and the progress bar. It then redraws the title, description, room button
 * and star each time favoriteObject emits while the activity is started. The basket and rate
 * clicks do nothing.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.interfaces.SessionProfileClickHandler
import com.teldelor.demo.session.viewmodel.OnDemandSessionProfileViewModel
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.launch

/**
 * The profile of an on-demand session: title and description, the star, and its recording opened
 * from the room button. It has no schedule time, basket or rating.
 */
class OnDemandSessionProfileActivity : BaseProfileActivity<SessionDbModel>(), SessionProfileClickHandler {

    override val timingAnalyticName: String = AnalyticManager.ONDEMAND_PROFILE

    private val binding by activityBinding<ActivitySessionProfileBinding>(R.layout.activity_session_profile)

    /**
     * Built through profileViewModels with a factory that receives this activity.
     */
    override val viewModel: OnDemandSessionProfileViewModel by profileViewModels {
        OnDemandSessionProfileViewModel.ViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.scheduleActionContainer.setHidden(true)
        binding.sessionProgressBar.setHidden(true)
        // Each message the event carries is shown as a short toast; an event with no message shows
        // nothing.
        viewModel.errorMessage.observe(this) { info ->
            info?.infoOrNull?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and starts again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject.collect { session ->
                    with(binding) {
                        sessionTitle.setHtml(session.title)
                        sessionInfoText.setHtml(session.description)
                        // An empty or missing description hides the whole description block; a
                        // missing online URL hides the room button.
                        sessionInfoWrap.setHidden(session.description.isNullOrEmpty())
                        openRoomButton.setHidden(session.onlineUrl.isNullOrEmpty())
                        starButton.isActivated = session.isFavorite
                    }
                }
            }
        }
    }

    override fun onStar(view: View) {
        // The view model changes the favorite; the star shows it only through favoriteObject.
        viewModel.changeFavorite()
    }

    override fun onOpenRoom(view: View) {
        // Opens the current session's online URL in an app that handles it; nothing happens
        // without a URL.
        viewModel.favoriteObject.value.onlineUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onOpenDemoRoom(view: View) {
        // Same as the room button, for the demo URL.
        viewModel.favoriteObject.value.demoUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * No basket or rating for on-demand sessions; the handler interface still needs these methods.
     */
    override fun onBasket(view: View) {}

    override fun onRate(view: View) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The Up arrow finishes this activity; other items go to the superclass.
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = OnDemandSessionProfileActivity::class.java.simpleName
        /**
         * Extra keys are prefixed with the class's simple name.
         */
        val KEY_SESSION = "$TAG.session"
        val KEY_SPEAKER = "$TAG.speaker"

        /**
         * The speaker extra is put even when it is null.
         */
        fun startOnDemandSessionProfile(activity: Activity, session: SessionDbModel, speaker: Long? = null) {
            activity.startActivity(Intent(activity, OnDemandSessionProfileActivity::class.java).apply {
                putExtra("is_hierarchy", true)
                putExtra(KEY_SESSION, session)
                putExtra(KEY_SPEAKER, speaker)
            })
        }
    }
}
