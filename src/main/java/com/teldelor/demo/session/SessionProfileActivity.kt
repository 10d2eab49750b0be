/*
 * Shows a session's profile and routes its buttons to the view model. onCreate wires three event
 * streams to toasts and the basket dialog. It then collects four flows while started, each into a
 * collector given this activity. fillViews fills text, time, speakers and logo from a session. The
 * companion builds the opening intent and sends a view event to analytics before starting it; it
 * can also open a stored session by id.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.SpeakerProfileActivity.Companion.startSpeakerProfile
import com.teldelor.demo.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.session.interfaces.SessionProfileClickHandler
import com.teldelor.demo.session.viewmodel.SessionProfileViewModel
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.weak
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile of a session: title, time, place, description and speakers; the star puts it in
 * my schedule, the basket buys it, and it can be rated and its online room opened.
 */
class SessionProfileActivity : BaseProfileActivity<SessionDbModel>(), SessionProfileClickHandler {

    override val timingAnalyticName: String = "profile_session"

    internal val binding by activityBinding<ActivitySessionProfileBinding>(R.layout.activity_session_profile)

    override val viewModel: SessionProfileViewModel by profileViewModels {
        SessionProfileViewModel.ViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.speakersList.layoutManager = LinearLayoutManager(this)
        // Messages come both as text and as string resources; both end as a short toast.
        viewModel.errorMessage.observe(this) { info -> info?.infoOrNull?.let { showMessage(it) } }
        viewModel.errorMessageStringRes.observe(this) { info -> info?.infoOrNull?.let { showMessage(getString(it)) } }
        // A basket event opens the basket dialog, tagged so the fragment manager can find it.
        viewModel.basketAdded.observe(this) { info ->
            info?.infoOrNull?.let { SessionBasketDialogFragment().show(supportFragmentManager, TAG_BASKET) }
        }
        // Each flow is collected in its own child coroutine so they run side by side; all are
        // cancelled together when the activity leaves STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.favoriteObject.collect(SessionModelCollector(this@SessionProfileActivity)) }
                launch { viewModel.loading.collect(ProgressAndContentCollector(this@SessionProfileActivity)) }
                launch { viewModel.scheduleActionState.collect(ScheduleActionStateCollector(this@SessionProfileActivity)) }
                launch { viewModel.starAndBasketActivated.collect(StarAndBasketActivatedCollector(this@SessionProfileActivity)) }
            }
        }
    }

    private fun showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    internal fun fillViews(session: SessionDbModel) {
        with(binding) {
            sessionTitle.setHtml(session.title)
            // Start and end are joined with " - "; a missing one is dropped, so a start alone
            // gives "10:00" and neither gives an empty text.
            sessionTime.text = listOfNotNull(session.start, session.end)
                .joinToString(" - ") { it.format(timeFormatter) }
            sessionLocation.setHtml(session.location)
            sessionLocation.setHidden(session.location.isNullOrEmpty())
            sessionInfoText.setHtml(session.description)
            sessionInfoWrap.setHidden(session.description.isNullOrEmpty())
            // The line count is known only after layout, so the check waits for a posted run; true
            // means the text fits in INFO_LINES lines.
            sessionInfoText.post { InfoExpandVisibility(this)(sessionInfoText.lineCount <= INFO_LINES) }
            openRoomButton.setHidden(session.onlineUrl.isNullOrEmpty())
            val speakers = session.speakers.map {
                FilterItemWrapper(it, colorLastTime = 0, showPlaceholder = true, enableInteraction = InteractionContainer())
            }
            speakersWrap.setHidden(speakers.isEmpty())
            // Each call sets a new adapter; speaker taps go to onSpeaker.
            speakersList.adapter = PersonAdapter(speakers, null, ::onSpeaker)
        }
        // With a logo, the request uses ExternalUrlProvider() plus the logo path. It is loaded
        // with submit, so no view target is set and the listener gets the result. Without a logo
        // the logo image is hidden.
        session.logoUrl?.let { logo ->
            Glide.with(this).load(ExternalUrlProvider() + logo).listener(SessionLogoRequestListener(binding)).submit()
        } ?: binding.sessionLogoImage.setHidden(true)
    }

    private fun onSpeaker(action: DetailAction<Account>) {
        // Only detail actions open a speaker profile, which is passed the id of the session shown.
        if (action is DetailAction.ItemDetail) startSpeakerProfile(action.item, viewModel.favoriteObject.value.id)
    }

    override fun onStar(view: View) {
        viewModel.changeFavorite()
    }

    override fun onBasket(view: View) {
        viewModel.addToBasket()
    }

    override fun onRate(view: View) {
        // The dialog starts from the view model's current rating.
        SessionRateDialogFragment.newInstance(viewModel.rating()).show(supportFragmentManager, TAG_RATE)
    }

    override fun onOpenRoom(view: View) {
        // Nothing opens when the session has no online URL.
        viewModel.favoriteObject.value.onlineUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onOpenDemoRoom(view: View) {
        viewModel.favoriteObject.value.demoUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = SessionProfileActivity::class.java.simpleName
        val KEY_SESSION = "$TAG.session"
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_SHOW_HYBRID = "$TAG.show.hybrid"
        private val TAG_BASKET = "$TAG.basket"
        private val TAG_RATE = "$TAG.rate"
        /**
         * Line limit used by the description check in fillViews.
         */
        private const val INFO_LINES = 5
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * SessionProfileIntentInitializer fills the intent, applied through also.
         */
        fun startIntent(context: Context, session: SessionDbModel, fromSpeaker: Long? = null, deepLink: DeepLinkHybrid? = null) =
            Intent(context, SessionProfileActivity::class.java).also(SessionProfileIntentInitializer(session, fromSpeaker, deepLink))

        /** Opens the profile of session, sending the view to analytics. */
        fun sessionProfile(activity: Activity, session: SessionDbModel, fromSpeaker: Long? = null, deepLink: DeepLinkHybrid? = null) {
            // A view event with the session's analytics type and id is sent before the profile
            // starts.
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(AnalyticAction.View, session.analyticObjectType, session.id.toString())
            )
            activity.startActivity(startIntent(activity, session, fromSpeaker, deepLink))
        }

        /** Opens the profile of the stored session with this id; nothing opens when there is none. */
        fun showSessionProfile(activity: Activity, id: Long) {
            // Only a weak reference goes into the coroutine, so a pending lookup does not keep the
            // activity alive.
            val weakActivity = weak(activity)
            CoroutineScope(Dispatchers.Main).launch {
                // Fully qualified to call the package-level showSessionProfile rather than this
                // method of the same name.
                com.teldelor.demo.session.showSessionProfile(id, weakActivity)
            }
        }
    }
}
